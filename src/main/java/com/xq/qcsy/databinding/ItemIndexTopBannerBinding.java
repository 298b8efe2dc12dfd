/*
 * Binds item_index_top_banner: a RelativeLayout root with seven children, two ImageViews
 * (game_icon and game_pic) and five TextViews. inflate creates the tree with the parent's layout
 * params, optionally attaches it, then hands the root to bind. bind resolves the seven ids in
 * declaration order. It either constructs the binding or throws a NullPointerException naming the
 * first id that is absent.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.zkc.R;

public final class ItemIndexTopBannerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final ImageView gamePic;

  @NonNull
  public final TextView gameTime;

  @NonNull
  public final TextView gameType;

  @NonNull
  public final TextView topIcon;

  public ItemIndexTopBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView discountText, @NonNull ImageView gameIcon, @NonNull TextView gameName,
      @NonNull ImageView gamePic, @NonNull TextView gameTime, @NonNull TextView gameType,
      @NonNull TextView topIcon) {
    this.rootView = rootView;
    this.discountText = discountText;
    this.gameIcon = gameIcon;
    this.gameName = gameName;
    this.gamePic = gamePic;
    this.gameTime = gameTime;
    this.gameType = gameType;
    this.topIcon = topIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return this layout's root rather than
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.item_index_top_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexTopBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each id is written to id before its lookup, so the break leaves the variable at the failing
    // one.
    missingId: {
      id = R.id.discount_text;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.game_icon;
      ImageView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      // game_pic and game_icon are both ImageViews and only id and type are checked, so the
      // binding succeeds as long as each id maps to some ImageView.
      id = R.id.game_pic;
      ImageView gamePic = ViewBindings.findChildViewById(rootView, id);
      if (gamePic == null) {
        break missingId;
      }

      id = R.id.game_time;
      TextView gameTime = ViewBindings.findChildViewById(rootView, id);
      if (gameTime == null) {
        break missingId;
      }

      id = R.id.game_type;
      TextView gameType = ViewBindings.findChildViewById(rootView, id);
      if (gameType == null) {
        break missingId;
      }

      // top_icon is looked up as a TextView; an ImageView with this id would fail with
      // ClassCastException.
      id = R.id.top_icon;
      TextView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new ItemIndexTopBannerBinding((RelativeLayout) rootView, discountText, gameIcon,
          gameName, gamePic, gameTime, gameType, topIcon);
    }
    // A banner missing game_time produces 'Missing required view with ID: <package>:id/game_time'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
