/*
 * Binds item_list_index_juzhen: a LinearLayout root with a name TextView, a CustomGridView
 * tuijian_list and a LinearLayout tuijina_more. inflate builds the tree with the parent's layout
 * params and hands the root to bind, which resolves name, tuijian_list and tuijina_more in that
 * order. bind returns the binding when all three are present and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.qcsy.view.CustomGridView;
import com.xq.zkc.R;

public final class ItemListIndexJuzhenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final CustomGridView tuijianList;

  @NonNull
  public final LinearLayout tuijinaMore;

  public ItemListIndexJuzhenBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull CustomGridView tuijianList, @NonNull LinearLayout tuijinaMore) {
    this.rootView = rootView;
    this.name = name;
    this.tuijianList = tuijianList;
    this.tuijinaMore = tuijinaMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListIndexJuzhenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root rather than parent; attachment, if requested,
    // follows as a separate addView.
    View root = inflater.inflate(R.layout.item_list_index_juzhen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListIndexJuzhenBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tuijian_list;
      // The assignment casts to CustomGridView, so a view with this id of another type fails with
      // ClassCastException instead of the missing-view error.
      CustomGridView tuijianList = ViewBindings.findChildViewById(rootView, id);
      if (tuijianList == null) {
        break missingId;
      }

      id = R.id.tuijina_more;
      LinearLayout tuijinaMore = ViewBindings.findChildViewById(rootView, id);
      if (tuijinaMore == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemListIndexJuzhenBinding((LinearLayout) rootView, name, tuijianList, tuijinaMore);
    }
    // Reached only through a break, so id is the failing lookup; a layout without tuijian_list
    // reports '<package>:id/tuijian_list'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
