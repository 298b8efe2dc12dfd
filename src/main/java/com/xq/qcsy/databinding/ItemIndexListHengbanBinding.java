/*
 * Binds the item_index_list_hengban section layout: a LinearLayout root with a BetterRecyclerView,
 * a LinearLayout and a name TextView. inflate creates the tree and hands the root to bind. bind
 * finds the three views by id in order and throws a NullPointerException naming the first one it
 * cannot find. Callers reach all three through the final fields once bind succeeds.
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

import com.xq.qcsy.view.BetterRecyclerView;
import com.xq.zkc.R;

public final class ItemIndexListHengbanBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BetterRecyclerView elseGame;

  @NonNull
  public final LinearLayout elseMore;

  @NonNull
  public final TextView name;

  public ItemIndexListHengbanBinding(@NonNull LinearLayout rootView,
      @NonNull BetterRecyclerView elseGame, @NonNull LinearLayout elseMore,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.elseGame = elseGame;
    this.elseMore = elseMore;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexListHengbanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; attachToParent is applied after inflation so
    // that bind always receives this layout's root.
    View root = inflater.inflate(R.layout.item_index_list_hengban, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexListHengbanBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The lookup's type comes from the assignment, so a view with id else_game that is not a
      // BetterRecyclerView fails with ClassCastException rather than the missing-view error.
      id = R.id.else_game;
      BetterRecyclerView elseGame = ViewBindings.findChildViewById(rootView, id);
      if (elseGame == null) {
        break missingId;
      }

      id = R.id.else_more;
      LinearLayout elseMore = ViewBindings.findChildViewById(rootView, id);
      if (elseMore == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout.
      return new ItemIndexListHengbanBinding((LinearLayout) rootView, elseGame, elseMore, name);
    }
    // Only reached via a break, so id is the first of else_game, else_more and name whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
