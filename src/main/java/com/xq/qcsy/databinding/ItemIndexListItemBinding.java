/*
 * Binds item_index_list_item: a LinearLayout root holding a RecyclerView, a LinearLayout and a
 * name TextView. inflate produces the tree using the parent's layout params and passes the root to
 * bind. bind resolves game_jingxuan_list, jingxun_more and name in that order. It returns a
 * binding when all three exist and otherwise throws a NullPointerException built from the missing
 * id's resource name.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.zkc.R;

public final class ItemIndexListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView gameJingxuanList;

  @NonNull
  public final LinearLayout jingxunMore;

  @NonNull
  public final TextView name;

  public ItemIndexListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView gameJingxuanList, @NonNull LinearLayout jingxunMore,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.gameJingxuanList = gameJingxuanList;
    this.jingxunMore = jingxunMore;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the layout root instead of parent,
    // which is the view bind must receive.
    View root = inflater.inflate(R.layout.item_index_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.game_jingxuan_list;
      // Any RecyclerView subclass with this id is accepted; a view of another type fails with
      // ClassCastException at the assignment.
      RecyclerView gameJingxuanList = ViewBindings.findChildViewById(rootView, id);
      if (gameJingxuanList == null) {
        break missingId;
      }

      id = R.id.jingxun_more;
      LinearLayout jingxunMore = ViewBindings.findChildViewById(rootView, id);
      if (jingxunMore == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // All three views were found; the cast requires the root to be a LinearLayout.
      return new ItemIndexListItemBinding((LinearLayout) rootView, gameJingxuanList, jingxunMore,
          name);
    }
    // Only reached via a break, so id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
