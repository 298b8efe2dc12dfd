/*
 * Binds the item_index_list row layout: a RelativeLayout root holding twelve views, among them
 * name, rank, three tag TextViews, time, type, a lock image and a title. inflate builds the tree
 * with the parent's layout params and passes the root to bind, which resolves the twelve ids one
 * after another. bind returns only when every id is found. Otherwise it stops at the first miss
 * and throws a NullPointerException naming that id. The fields are final, so a binding keeps
 * referring to the views of one inflated row.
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

public final class ItemIndexListBinding implements ViewBinding {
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

  @NonNull
  public final ImageView lockImg;

  @NonNull
  public final TextView title;

  public ItemIndexListBinding(@NonNull RelativeLayout rootView, @NonNull TextView discountText,
      @NonNull LinearLayout downmoneyIcon, @NonNull ImageView gameListTitleImg,
      @NonNull TextView gameName, @NonNull TextView gameRankText, @NonNull TextView gameTag1,
      @NonNull TextView gameTag2, @NonNull TextView gameTag3, @NonNull TextView gameTime,
      @NonNull TextView gameTypeText, @NonNull ImageView lockImg, @NonNull TextView title) {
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
    this.lockImg = lockImg;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so its return value is this layout's root and not
    // parent; the root is added to parent in the next step only on request.
    View root = inflater.inflate(R.layout.item_index_list, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each step assigns id before the lookup so that a break leaves id pointing at the missing
    // view; the order matches the constructor's parameter order.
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

      // The three tag views are separate ids, game_tag_1 to game_tag_3, and each is required; a
      // layout that drops the third tag fails even if the first two exist.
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

      id = R.id.lock_img;
      ImageView lockImg = ViewBindings.findChildViewById(rootView, id);
      if (lockImg == null) {
        break missingId;
      }

      // title is the last lookup, so it is reported only when all eleven earlier ids were found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All twelve children are non-null at this point; the cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ItemIndexListBinding((RelativeLayout) rootView, discountText, downmoneyIcon,
          gameListTitleImg, gameName, gameRankText, gameTag1, gameTag2, gameTag3, gameTime,
          gameTypeText, lockImg, title);
    }
    // For example, a layout lacking game_rank_text yields 'Missing required view with ID:
    // <package>:id/game_rank_text', with the package prefix supplied by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
