/*
 * Binds item_index_list_img: a LinearLayout root with an ImageView plate_img and a TextView title.
 * inflate builds the tree and passes its root to bind. bind looks up plate_img, then title, and
 * either returns the binding or throws with the name of the first missing id.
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

public final class ItemIndexListImgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView plateImg;

  @NonNull
  public final TextView title;

  public ItemIndexListImgBinding(@NonNull LinearLayout rootView, @NonNull ImageView plateImg,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.plateImg = plateImg;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexListImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_index_list_img, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexListImgBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.plate_img;
      ImageView plateImg = ViewBindings.findChildViewById(rootView, id);
      if (plateImg == null) {
        break missingId;
      }

      // Reached only when plate_img exists, so a layout missing both ids reports plate_img.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both children are non-null here; a non-LinearLayout root fails the cast with
      // ClassCastException.
      return new ItemIndexListImgBinding((LinearLayout) rootView, plateImg, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
