/*
 * Holds typed references to the item_hot_serch_shu layout: a RelativeLayout root plus seven child
 * views. inflate builds the view tree and passes its root to bind. bind looks up each child by id
 * and either returns a filled binding or throws. A caller that already has an inflated view can
 * call bind directly. Every field is final and set once in the constructor.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.zkc.R;

public final class ItemHotSerchShuBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final LinearLayout downmoneyIcon;

  @NonNull
  public final ImageView gameListTitleImg;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView gameTime;

  @NonNull
  public final TextView gameTypeText;

  @NonNull
  public final ImageView lockImg;

  public ItemHotSerchShuBinding(@NonNull RelativeLayout rootView, @NonNull TextView discountText,
      @NonNull LinearLayout downmoneyIcon, @NonNull ImageView gameListTitleImg,
      @NonNull TextView gameName, @NonNull TextView gameTime, @NonNull TextView gameTypeText,
      @NonNull ImageView lockImg) {
    this.rootView = rootView;
    this.discountText = discountText;
    this.downmoneyIcon = downmoneyIcon;
    this.gameListTitleImg = gameListTitleImg;
    this.gameName = gameName;
    this.gameTime = gameTime;
    this.gameTypeText = gameTypeText;
    this.lockImg = lockImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotSerchShuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToParent false lets the inflater give the root the
    // parent's layout params. It still returns the layout's own root, which is what bind expects;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.item_hot_serch_shu, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotSerchShuBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Ids are checked in field order, so if both game_name and lock_img are absent the error names
    // game_name, the first lookup that failed.
    missingId: {
      id = R.id.discount_text;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.downmoney_icon;
      LinearLayout downmoneyIcon = ViewBindings.findChildViewById(rootView, id);
      if (downmoneyIcon == null) {
        break missingId;
      }

      id = R.id.game_list_title_img;
      ImageView gameListTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (gameListTitleImg == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.game_time;
      TextView gameTime = ViewBindings.findChildViewById(rootView, id);
      if (gameTime == null) {
        break missingId;
      }

      id = R.id.game_type_text;
      TextView gameTypeText = ViewBindings.findChildViewById(rootView, id);
      if (gameTypeText == null) {
        break missingId;
      }

      id = R.id.lock_img;
      ImageView lockImg = ViewBindings.findChildViewById(rootView, id);
      if (lockImg == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here, after all seven children were found.
      return new ItemHotSerchShuBinding((RelativeLayout) rootView, discountText, downmoneyIcon,
          gameListTitleImg, gameName, gameTime, gameTypeText, lockImg);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message reads
    // 'Missing required view with ID: <package>:id/discount_text' rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
