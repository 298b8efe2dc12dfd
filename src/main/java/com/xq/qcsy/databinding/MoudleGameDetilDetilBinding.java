/*
 * Gives typed access to a LinearLayout root's description text and image list. bind looks both
 * children up by id, in that order, and hands them to the constructor, which only stores them in
 * the final fields.
 */
package com.xq.qcsy.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.zkc.R;

public final class MoudleGameDetilDetilBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final RecyclerView imgList;

  public MoudleGameDetilDetilBinding(@NonNull LinearLayout rootView, @NonNull TextView desc,
      @NonNull RecyclerView imgList) {
    this.rootView = rootView;
    this.desc = desc;
    this.imgList = imgList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoudleGameDetilDetilBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps past the return with id still holding the missing view's id, so the
    // thrown message names the first absent child, e.g. game_detil_img when only the description
    // exists.
    missingId: {
      id = R.id.game_detil_desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.game_detil_img;
      RecyclerView imgList = ViewBindings.findChildViewById(rootView, id);
      if (imgList == null) {
        break missingId;
      }

      return new MoudleGameDetilDetilBinding((LinearLayout) rootView, desc, imgList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
