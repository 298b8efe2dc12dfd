/*
 * Wraps the activity_game_detil layout in typed, final references so callers reach each view
 * without their own findViewById calls. A caller either inflates the layout through one of the
 * inflate overloads, which hand the new root to bind, or passes an existing root straight to bind.
 * bind looks up every required id in a fixed order and turns three included sub-layouts into their
 * own binding objects before it builds the instance. The first id not found stops the lookups with
 * a NullPointerException that names that id. Once built, the fields never change, so the binding
 * reflects the view tree as it was at bind time.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.zkc.R;

/**
 * Instances normally come from bind, which only constructs one after every lookup has succeeded;
 * the public constructor performs no checks, so a caller that uses it directly must pass real
 * views itself.
 */
public final class ActivityGameDetilBinding implements ViewBinding {
  /**
   * The root of the layout, typed as RelativeLayout because bind casts the root it is given to
   * that type; getRoot returns this same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView activity;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final TextView detil;

  @NonNull
  public final ImageView download;

  @NonNull
  public final TextView downloadBtn;

  /**
   * Holds the object returned by MoudleGameDetilActivityBinding.bind for the view with id
   * game_activity, not that view itself, so the included layout's inner views are reached through
   * this object.
   */
  @NonNull
  public final MoudleGameDetilActivityBinding gameActivity;

  @NonNull
  public final TextView gameDesc;

  /**
   * Like gameActivity, this is the binding built from the included view with id game_detil rather
   * than a view.
   */
  @NonNull
  public final MoudleGameDetilDetilBinding gameDetil;

  @NonNull
  public final TextView gameDiscount;

  @NonNull
  public final ImageView gameImg;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView gameTag1;

  @NonNull
  public final TextView gameTag2;

  @NonNull
  public final TextView gameTag3;

  @NonNull
  public final TextView gameTime;

  @NonNull
  public final TextView gameType;

  /**
   * Also a nested binding rather than a view, built from the included view with id game_vip.
   */
  @NonNull
  public final MoudleGameDetilVipListBinding gameVip;

  @NonNull
  public final LinearLayout guanzhu;

  @NonNull
  public final ImageView guanzhuImg;

  @NonNull
  public final TextView guanzhuText;

  @NonNull
  public final TextView kefuBtn;

  @NonNull
  public final ImageView lockImg;

  @NonNull
  public final RecyclerView loveGameList;

  @NonNull
  public final LinearLayout plateformListEmpty;

  @NonNull
  public final LinearLayout plateformListNotempty;

  @NonNull
  public final TextView qiehuan;

  @NonNull
  public final TextView recharge;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final RelativeLayout unLockDiscount;

  @NonNull
  public final TextView vip;

  @NonNull
  public final LinearLayout youhuiquanLayout;

  @NonNull
  public final RecyclerView youhuiquanList;

  /**
   * Stores each argument in the matching final field; the annotations document intent but are not
   * enforced at runtime, so a null passed here is stored as is.
   */
  public ActivityGameDetilBinding(@NonNull RelativeLayout rootView, @NonNull TextView activity,
      @NonNull ImageView back, @NonNull LinearLayout bottom, @NonNull NestedScrollView content,
      @NonNull TextView detil, @NonNull ImageView download, @NonNull TextView downloadBtn,
      @NonNull MoudleGameDetilActivityBinding gameActivity, @NonNull TextView gameDesc,
      @NonNull MoudleGameDetilDetilBinding gameDetil, @NonNull TextView gameDiscount,
      @NonNull ImageView gameImg, @NonNull TextView gameName, @NonNull TextView gameTag1,
      @NonNull TextView gameTag2, @NonNull TextView gameTag3, @NonNull TextView gameTime,
      @NonNull TextView gameType, @NonNull MoudleGameDetilVipListBinding gameVip,
      @NonNull LinearLayout guanzhu, @NonNull ImageView guanzhuImg, @NonNull TextView guanzhuText,
      @NonNull TextView kefuBtn, @NonNull ImageView lockImg, @NonNull RecyclerView loveGameList,
      @NonNull LinearLayout plateformListEmpty, @NonNull LinearLayout plateformListNotempty,
      @NonNull TextView qiehuan, @NonNull TextView recharge, @NonNull ImageView share,
      @NonNull TextView title, @NonNull RelativeLayout titleLayout,
      @NonNull RelativeLayout unLockDiscount, @NonNull TextView vip,
      @NonNull LinearLayout youhuiquanLayout, @NonNull RecyclerView youhuiquanList) {
    this.rootView = rootView;
    this.activity = activity;
    this.back = back;
    this.bottom = bottom;
    this.content = content;
    this.detil = detil;
    this.download = download;
    this.downloadBtn = downloadBtn;
    this.gameActivity = gameActivity;
    this.gameDesc = gameDesc;
    this.gameDetil = gameDetil;
    this.gameDiscount = gameDiscount;
    this.gameImg = gameImg;
    this.gameName = gameName;
    this.gameTag1 = gameTag1;
    this.gameTag2 = gameTag2;
    this.gameTag3 = gameTag3;
    this.gameTime = gameTime;
    this.gameType = gameType;
    this.gameVip = gameVip;
    this.guanzhu = guanzhu;
    this.guanzhuImg = guanzhuImg;
    this.guanzhuText = guanzhuText;
    this.kefuBtn = kefuBtn;
    this.lockImg = lockImg;
    this.loveGameList = loveGameList;
    this.plateformListEmpty = plateformListEmpty;
    this.plateformListNotempty = plateformListNotempty;
    this.qiehuan = qiehuan;
    this.recharge = recharge;
    this.share = share;
    this.title = title;
    this.titleLayout = titleLayout;
    this.unLockDiscount = unLockDiscount;
    this.vip = vip;
    this.youhuiquanLayout = youhuiquanLayout;
    this.youhuiquanList = youhuiquanList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that was given to the constructor, which after inflate is the freshly
    // inflated layout.
    return rootView;
  }

  @NonNull
  public static ActivityGameDetilBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameDetilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for that parent
    // without attaching, so the later addView keeps those params; with a null parent the root
    // simply has no such params.
    View root = inflater.inflate(R.layout.activity_game_detil, parent, false);
    // attachToParent true requires a non-null parent, since parent.addView is called directly and
    // would throw a NullPointerException on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing-view failure leaves the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGameDetilBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block stands in for a separate error path per view. Each step writes its id
    // before the lookup, so on any break the variable id names exactly the view that was absent,
    // and the code after the block can report it. Lookups run in the order shown, so when several
    // views are missing only the earliest is reported; with both bottom and title absent, the
    // message names bottom.
    missingId: {
      id = R.id.activity;
      // findChildViewById searches below rootView for the id and returns null when nothing
      // matches; the generic result is cast to the local variable's type, so a view with this id
      // but another class fails with a ClassCastException here rather than with the missing-id
      // error.
      TextView activity = ViewBindings.findChildViewById(rootView, id);
      if (activity == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.detil;
      TextView detil = ViewBindings.findChildViewById(rootView, id);
      if (detil == null) {
        break missingId;
      }

      id = R.id.download;
      ImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.download_btn;
      TextView downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.game_activity;
      // The included layout is first found as a plain View and then handed to its own binding's
      // bind.
      View gameActivity = ViewBindings.findChildViewById(rootView, id);
      if (gameActivity == null) {
        break missingId;
      }
      // This nested bind does its own lookups and can throw for a view missing inside the included
      // layout; that happens before any later top-level id such as game_desc is checked.
      MoudleGameDetilActivityBinding binding_gameActivity = MoudleGameDetilActivityBinding.bind(gameActivity);

      id = R.id.game_desc;
      TextView gameDesc = ViewBindings.findChildViewById(rootView, id);
      if (gameDesc == null) {
        break missingId;
      }

      id = R.id.game_detil;
      View gameDetil = ViewBindings.findChildViewById(rootView, id);
      if (gameDetil == null) {
        break missingId;
      }
      // Same two-step pattern as game_activity: find the included root by id, then bind it, with
      // any failure inside it reported before game_discount and the remaining ids are checked.
      MoudleGameDetilDetilBinding binding_gameDetil = MoudleGameDetilDetilBinding.bind(gameDetil);

      id = R.id.game_discount;
      TextView gameDiscount = ViewBindings.findChildViewById(rootView, id);
      if (gameDiscount == null) {
        break missingId;
      }

      id = R.id.game_img;
      ImageView gameImg = ViewBindings.findChildViewById(rootView, id);
      if (gameImg == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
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

      id = R.id.game_type;
      TextView gameType = ViewBindings.findChildViewById(rootView, id);
      if (gameType == null) {
        break missingId;
      }

      id = R.id.game_vip;
      View gameVip = ViewBindings.findChildViewById(rootView, id);
      if (gameVip == null) {
        break missingId;
      }
      // The third and last nested binding; from here on every lookup is a plain view again.
      MoudleGameDetilVipListBinding binding_gameVip = MoudleGameDetilVipListBinding.bind(gameVip);

      id = R.id.guanzhu;
      LinearLayout guanzhu = ViewBindings.findChildViewById(rootView, id);
      if (guanzhu == null) {
        break missingId;
      }

      id = R.id.guanzhu_img;
      ImageView guanzhuImg = ViewBindings.findChildViewById(rootView, id);
      if (guanzhuImg == null) {
        break missingId;
      }

      id = R.id.guanzhu_text;
      TextView guanzhuText = ViewBindings.findChildViewById(rootView, id);
      if (guanzhuText == null) {
        break missingId;
      }

      id = R.id.kefu_btn;
      TextView kefuBtn = ViewBindings.findChildViewById(rootView, id);
      if (kefuBtn == null) {
        break missingId;
      }

      id = R.id.lock_img;
      ImageView lockImg = ViewBindings.findChildViewById(rootView, id);
      if (lockImg == null) {
        break missingId;
      }

      id = R.id.love_game_list;
      RecyclerView loveGameList = ViewBindings.findChildViewById(rootView, id);
      if (loveGameList == null) {
        break missingId;
      }

      id = R.id.plateform_list_empty;
      LinearLayout plateformListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (plateformListEmpty == null) {
        break missingId;
      }

      id = R.id.plateform_list_notempty;
      LinearLayout plateformListNotempty = ViewBindings.findChildViewById(rootView, id);
      if (plateformListNotempty == null) {
        break missingId;
      }

      id = R.id.qiehuan;
      TextView qiehuan = ViewBindings.findChildViewById(rootView, id);
      if (qiehuan == null) {
        break missingId;
      }

      id = R.id.recharge;
      TextView recharge = ViewBindings.findChildViewById(rootView, id);
      if (recharge == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.un_lock_discount;
      RelativeLayout unLockDiscount = ViewBindings.findChildViewById(rootView, id);
      if (unLockDiscount == null) {
        break missingId;
      }

      id = R.id.vip;
      TextView vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      id = R.id.youhuiquan_layout;
      LinearLayout youhuiquanLayout = ViewBindings.findChildViewById(rootView, id);
      if (youhuiquanLayout == null) {
        break missingId;
      }

      id = R.id.youhuiquan_list;
      RecyclerView youhuiquanList = ViewBindings.findChildViewById(rootView, id);
      if (youhuiquanList == null) {
        break missingId;
      }

      // All lookups succeeded, so every argument is non-null; the cast to RelativeLayout still
      // throws a ClassCastException if the root passed in has another type, even though every
      // child was found.
      return new ActivityGameDetilBinding((RelativeLayout) rootView, activity, back, bottom,
          content, detil, download, downloadBtn, binding_gameActivity, gameDesc, binding_gameDetil,
          gameDiscount, gameImg, gameName, gameTag1, gameTag2, gameTag3, gameTime, gameType,
          binding_gameVip, guanzhu, guanzhuImg, guanzhuText, kefuBtn, lockImg, loveGameList,
          plateformListEmpty, plateformListNotempty, qiehuan, recharge, share, title, titleLayout,
          unLockDiscount, vip, youhuiquanLayout, youhuiquanList);
    }
    // Reached only by a break. getResourceName turns the numeric id into its package:type/entry
    // name; a missing bottom, for example, gives a name ending in id/bottom. It would itself throw
    // Resources.NotFoundException if the id were unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null lets callers rely on the @NonNull result; the message is
    // the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
