/*
 * Binds a row layout whose root is a RelativeLayout and exposes fourteen required descendants as
 * final fields. inflate builds the view tree from R.layout.item_classify_game_list and hands it to
 * bind; bind can also be called directly on a view inflated elsewhere. bind checks each id in turn
 * and throws a NullPointerException naming the first one that is absent, so an instance is
 * produced only when all fourteen are present.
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

public final class ItemClassifyGameListBinding implements ViewBinding {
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
  public final TextView gameRankText;

  /**
   * gameTag1 to gameTag3 are three separate required TextViews with ids game_tag_1 to game_tag_3;
   * all three must be in the layout for bind to succeed.
   */
  @NonNull
  public final TextView gameTag1;

  @NonNull
  public final TextView gameTag2;

  @NonNull
  public final TextView gameTag3;

  @NonNull
  public final TextView gameTime;

  @NonNull
  public final TextView gameTypeText;

  /**
   * A RelativeLayout found by id under the root, so it is a different view from rootView even
   * though both have the same type.
   */
  @NonNull
  public final RelativeLayout layoutList;

  @NonNull
  public final ImageView lockImg;

  @NonNull
  public final TextView sameAppName;

  @NonNull
  public final TextView title;

  public ItemClassifyGameListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView discountText, @NonNull LinearLayout downmoneyIcon,
      @NonNull ImageView gameListTitleImg, @NonNull TextView gameName,
      @NonNull TextView gameRankText, @NonNull TextView gameTag1,
      @NonNull TextView gameTag2, @NonNull TextView gameTag3, @NonNull TextView gameTime,
      @NonNull TextView gameTypeText, @NonNull RelativeLayout layoutList,
      @NonNull ImageView lockImg, @NonNull TextView sameAppName, @NonNull TextView title) {
    this.rootView = rootView;
    this.discountText = discountText;
    this.downmoneyIcon = downmoneyIcon;
    this.gameListTitleImg = gameListTitleImg;
    this.gameName = gameName;
    this.gameRankText = gameRankText;
    this.gameTag1 = gameTag1;
    this.gameTag2 = gameTag2;
    this.gameTag3 = gameTag3;
    this.gameTime = gameTime;
    this.gameTypeText = gameTypeText;
    this.layoutList = layoutList;
    this.lockImg = lockImg;
    this.sameAppName = sameAppName;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent set to false, so the parent only supplies layout params, then
   * adds the view itself when asked. This keeps the inflated item view as the root rather than the
   * parent. When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ItemClassifyGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_classify_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The newly inflated view goes through the same id checks as any other root, so a layout that
    // lacks an id fails here.
    return bind(root);
  }

  @NonNull
  public static ItemClassifyGameListBinding bind(@NonNull View rootView) {
    int id;
    // Same labeled-block pattern: id keeps the last id tried, and a break skips the constructor
    // and goes to the error path.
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

      id = R.id.game_rank_text;
      TextView gameRankText = ViewBindings.findChildViewById(rootView, id);
      if (gameRankText == null) {
        break missingId;
      }

      id = R.id.game_tag_1;
      TextView gameTag1 = ViewBindings.findChildViewById(rootView, id);
      if (gameTag1 == null) {
        break missingId;
      }

      id = R.id.game_tag_2;
      TextView gameTag2 = ViewBindings.findChildViewById(rootView, id);
      if (gameTag2 == null) {
        break missingId;
      }

      id = R.id.game_tag_3;
      TextView gameTag3 = ViewBindings.findChildViewById(rootView, id);
      if (gameTag3 == null) {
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

      id = R.id.layout_list;
      RelativeLayout layoutList = ViewBindings.findChildViewById(rootView, id);
      if (layoutList == null) {
        break missingId;
      }

      id = R.id.lock_img;
      ImageView lockImg = ViewBindings.findChildViewById(rootView, id);
      if (lockImg == null) {
        break missingId;
      }

      id = R.id.same_app_name;
      TextView sameAppName = ViewBindings.findChildViewById(rootView, id);
      if (sameAppName == null) {
        break missingId;
      }

      // Checked last, so a layout that lacks only R.id.title passes all thirteen earlier lookups
      // and then fails here with id/title in the message.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Fourteen views, most of them TextViews, are passed by position; keep this order in step
      // with the constructor, since a swap would compile yet wire the wrong widget to a field.
      return new ItemClassifyGameListBinding((RelativeLayout) rootView, discountText, downmoneyIcon,
          gameListTitleImg, gameName, gameRankText, gameTag1, gameTag2, gameTag3, gameTime,
          gameTypeText, layoutList, lockImg, sameAppName, title);
    }
    // Converts the failed id to its resource name, of the form package:id/entry, so the exception
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
