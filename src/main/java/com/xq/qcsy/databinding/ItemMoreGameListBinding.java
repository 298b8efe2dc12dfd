/*
 * Binds one list row that shows a game's icon, name and discount tag inside an inner LinearLayout.
 * inflate builds the row view from its layout, optionally adds it to a parent, and hands it to
 * bind. bind checks the four required children in order and returns the holder.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.zkc.R;

/**
 * Binding for R.layout.item_more_game_list: the clickable layout holds the game icon, name and
 * discount tag.
 */
public final class ItemMoreGameListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView discount;

  /**
   * layout is a LinearLayout nested below rootView, separate from the root itself.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView titleImg;

  public ItemMoreGameListBinding(@NonNull LinearLayout rootView, @NonNull TextView discount,
      @NonNull LinearLayout layout, @NonNull TextView name, @NonNull ImageView titleImg) {
    this.rootView = rootView;
    this.discount = discount;
    this.layout = layout;
    this.name = name;
    this.titleImg = titleImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets the inflater use parent to build layout params, while leaving
    // the actual adding to the explicit addView below.
    View root = inflater.inflate(R.layout.item_more_game_list, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws NullPointerException, so
    // that combination needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreGameListBinding bind(@NonNull View rootView) {
    // id names the first required view that is missing.
    int id;
    // The lookup order is discount, layout, name, title_img. Example: a row lacking both name and
    // title_img reports name, because the break happens at the first null.
    missingId: {
      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.title_img;
      ImageView titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      return new ItemMoreGameListBinding((LinearLayout) rootView, discount, layout, name, titleImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
