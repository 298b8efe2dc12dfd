/*
 * Holds typed references to the root and forty-seven id-bearing views of the
 * activity_qucik_recharge layout, so callers reach them as fields instead of repeating lookups.
 * Construction goes through inflate, which inflates the layout and hands its root to bind, or
 * through bind directly on a tree that is already inflated. bind resolves the forty-seven ids in a
 * fixed order and builds the object only if all are found, wrapping the title view in its own
 * LayoutTitleBarBinding. A missing id aborts with a NullPointerException naming that resource, so
 * an instance returned by bind never holds a null field.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.zkc.R;

public final class ActivityQucikRechargeBinding implements ViewBinding {
  /**
   * bind casts the view it receives to RelativeLayout before storing it here, so binding a tree
   * whose root is of another class fails with ClassCastException before construction.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ImgLayout;

  @NonNull
  public final LinearLayout beizhuLayout;

  @NonNull
  public final View beizhuLine;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout coupon;

  @NonNull
  public final TextView couponMoneyText;

  @NonNull
  public final TextView couponSize;

  @NonNull
  public final ImageView descImg;

  @NonNull
  public final RecyclerView descList;

  @NonNull
  public final RecyclerView discountList;

  @NonNull
  public final LinearLayout discountListLayout;

  @NonNull
  public final TextView discountMoney;

  @NonNull
  public final EditText edDesc;

  @NonNull
  public final EditText edJuese;

  @NonNull
  public final EditText edMoney;

  @NonNull
  public final EditText edPwd;

  @NonNull
  public final EditText edQufu;

  @NonNull
  public final EditText edUserNum;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final FrameLayout frameInputBottom;

  @NonNull
  public final FrameLayout frameInputTop;

  @NonNull
  public final TextView gameDiscount;

  @NonNull
  public final RelativeLayout gameInfo;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final ImageView gamePlateIcon;

  @NonNull
  public final TextView gamePlateName;

  @NonNull
  public final View imgLine;

  @NonNull
  public final LinearLayout jueseLayout;

  @NonNull
  public final TextView moneyInfo;

  @NonNull
  public final LinearLayout moneyLayout;

  @NonNull
  public final TextView moneyReal;

  @NonNull
  public final TextView notice;

  @NonNull
  public final LinearLayout numError;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final View passwordLine;

  @NonNull
  public final LinearLayout qufuLayout;

  @NonNull
  public final View qufuLine;

  @NonNull
  public final FrameLayout recahrgeNotice;

  @NonNull
  public final TextView recharge;

  @NonNull
  public final TextView rechargeNoticeText;

  @NonNull
  public final LinearLayout select;

  @NonNull
  public final ImageView selectImg;

  /**
   * Holds a nested binding rather than a raw view, so the title bar's own children are reached
   * through this object's fields rather than through this class.
   */
  @NonNull
  public final LayoutTitleBarBinding title;

  @NonNull
  public final FrameLayout titleFrame;

  @NonNull
  public final ImageView titleImg;

  @NonNull
  public final View userLine;

  /**
   * Stores each argument unchanged. The parameter order must match the argument order in bind,
   * because many parameters share a type, such as the several TextView or LinearLayout ones, and a
   * swap would still compile.
   */
  public ActivityQucikRechargeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ImgLayout, @NonNull LinearLayout beizhuLayout,
      @NonNull View beizhuLine, @NonNull RelativeLayout bottomLayout,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout coupon,
      @NonNull TextView couponMoneyText, @NonNull TextView couponSize, @NonNull ImageView descImg,
      @NonNull RecyclerView descList, @NonNull RecyclerView discountList,
      @NonNull LinearLayout discountListLayout, @NonNull TextView discountMoney,
      @NonNull EditText edDesc, @NonNull EditText edJuese, @NonNull EditText edMoney,
      @NonNull EditText edPwd, @NonNull EditText edQufu, @NonNull EditText edUserNum,
      @NonNull RelativeLayout emptyView, @NonNull FrameLayout frameInputBottom,
      @NonNull FrameLayout frameInputTop, @NonNull TextView gameDiscount,
      @NonNull RelativeLayout gameInfo, @NonNull TextView gameName,
      @NonNull ImageView gamePlateIcon, @NonNull TextView gamePlateName, @NonNull View imgLine,
      @NonNull LinearLayout jueseLayout, @NonNull TextView moneyInfo,
      @NonNull LinearLayout moneyLayout, @NonNull TextView moneyReal, @NonNull TextView notice,
      @NonNull LinearLayout numError, @NonNull LinearLayout passwordLayout,
      @NonNull View passwordLine, @NonNull LinearLayout qufuLayout, @NonNull View qufuLine,
      @NonNull FrameLayout recahrgeNotice, @NonNull TextView recharge,
      @NonNull TextView rechargeNoticeText,
      @NonNull LinearLayout select, @NonNull ImageView selectImg,
      @NonNull LayoutTitleBarBinding title, @NonNull FrameLayout titleFrame,
      @NonNull ImageView titleImg, @NonNull View userLine) {
    this.rootView = rootView;
    this.ImgLayout = ImgLayout;
    this.beizhuLayout = beizhuLayout;
    this.beizhuLine = beizhuLine;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.coupon = coupon;
    this.couponMoneyText = couponMoneyText;
    this.couponSize = couponSize;
    this.descImg = descImg;
    this.descList = descList;
    this.discountList = discountList;
    this.discountListLayout = discountListLayout;
    this.discountMoney = discountMoney;
    this.edDesc = edDesc;
    this.edJuese = edJuese;
    this.edMoney = edMoney;
    this.edPwd = edPwd;
    this.edQufu = edQufu;
    this.edUserNum = edUserNum;
    this.emptyView = emptyView;
    this.frameInputBottom = frameInputBottom;
    this.frameInputTop = frameInputTop;
    this.gameDiscount = gameDiscount;
    this.gameInfo = gameInfo;
    this.gameName = gameName;
    this.gamePlateIcon = gamePlateIcon;
    this.gamePlateName = gamePlateName;
    this.imgLine = imgLine;
    this.jueseLayout = jueseLayout;
    this.moneyInfo = moneyInfo;
    this.moneyLayout = moneyLayout;
    this.moneyReal = moneyReal;
    this.notice = notice;
    this.numError = numError;
    this.passwordLayout = passwordLayout;
    this.passwordLine = passwordLine;
    this.qufuLayout = qufuLayout;
    this.qufuLine = qufuLine;
    this.recahrgeNotice = recahrgeNotice;
    this.recharge = recharge;
    this.rechargeNoticeText = rechargeNoticeText;
    this.select = select;
    this.selectImg = selectImg;
    this.title = title;
    this.titleFrame = titleFrame;
    this.titleImg = titleImg;
    this.userLine = userLine;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, typed narrowly as RelativeLayout so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root's layout parameters are
   * not resolved against any parent.
   */
  @NonNull
  public static ActivityQucikRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false, then adds the root to parent itself only when
   * asked, so bind always receives the inflated root. A non-null parent still matters when not
   * attaching, because LayoutInflater uses it to create the root's layout parameters. When
   * attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityQucikRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here matters: with true, LayoutInflater would return parent instead of the
    // inflated root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_qucik_recharge, parent, false);
    // Adding after inflation gives the same view tree as attaching during inflation, but keeps
    // root pointing at the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree of this layout. Each id is written to id before its lookup, so a
   * null result leaves id holding exactly the failing id, and the first missing id in check order
   * wins. For example, if both desc_img and ed_pwd were absent, the error names desc_img because
   * its check comes first. Lookups search the descendants of rootView only, so rootView itself is
   * never matched; it is only cast at the end.
   */
  @NonNull
  public static ActivityQucikRechargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.Img_layout;
      // The lookup's generic return type is inferred from the variable, so a view with this id
      // that is not a LinearLayout throws ClassCastException here rather than giving null and a
      // missing-id error. The same holds for every typed lookup below.
      LinearLayout ImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (ImgLayout == null) {
        break missingId;
      }

      id = R.id.beizhu_layout;
      LinearLayout beizhuLayout = ViewBindings.findChildViewById(rootView, id);
      if (beizhuLayout == null) {
        break missingId;
      }

      id = R.id.beizhu_line;
      View beizhuLine = ViewBindings.findChildViewById(rootView, id);
      if (beizhuLine == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.coupon;
      LinearLayout coupon = ViewBindings.findChildViewById(rootView, id);
      if (coupon == null) {
        break missingId;
      }

      id = R.id.coupon_money_text;
      TextView couponMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (couponMoneyText == null) {
        break missingId;
      }

      id = R.id.coupon_size;
      TextView couponSize = ViewBindings.findChildViewById(rootView, id);
      if (couponSize == null) {
        break missingId;
      }

      id = R.id.desc_img;
      ImageView descImg = ViewBindings.findChildViewById(rootView, id);
      if (descImg == null) {
        break missingId;
      }

      id = R.id.desc_list;
      RecyclerView descList = ViewBindings.findChildViewById(rootView, id);
      if (descList == null) {
        break missingId;
      }

      id = R.id.discount_list;
      RecyclerView discountList = ViewBindings.findChildViewById(rootView, id);
      if (discountList == null) {
        break missingId;
      }

      id = R.id.discount_list_layout;
      LinearLayout discountListLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountListLayout == null) {
        break missingId;
      }

      id = R.id.discount_money;
      TextView discountMoney = ViewBindings.findChildViewById(rootView, id);
      if (discountMoney == null) {
        break missingId;
      }

      id = R.id.ed_desc;
      EditText edDesc = ViewBindings.findChildViewById(rootView, id);
      if (edDesc == null) {
        break missingId;
      }

      id = R.id.ed_juese;
      EditText edJuese = ViewBindings.findChildViewById(rootView, id);
      if (edJuese == null) {
        break missingId;
      }

      id = R.id.ed_money;
      EditText edMoney = ViewBindings.findChildViewById(rootView, id);
      if (edMoney == null) {
        break missingId;
      }

      id = R.id.ed_pwd;
      EditText edPwd = ViewBindings.findChildViewById(rootView, id);
      if (edPwd == null) {
        break missingId;
      }

      id = R.id.ed_qufu;
      EditText edQufu = ViewBindings.findChildViewById(rootView, id);
      if (edQufu == null) {
        break missingId;
      }

      id = R.id.ed_user_num;
      EditText edUserNum = ViewBindings.findChildViewById(rootView, id);
      if (edUserNum == null) {
        break missingId;
      }

      id = R.id.empty_view;
      RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.frame_input_bottom;
      FrameLayout frameInputBottom = ViewBindings.findChildViewById(rootView, id);
      if (frameInputBottom == null) {
        break missingId;
      }

      id = R.id.frame_input_top;
      FrameLayout frameInputTop = ViewBindings.findChildViewById(rootView, id);
      if (frameInputTop == null) {
        break missingId;
      }

      id = R.id.game_discount;
      TextView gameDiscount = ViewBindings.findChildViewById(rootView, id);
      if (gameDiscount == null) {
        break missingId;
      }

      id = R.id.game_info;
      RelativeLayout gameInfo = ViewBindings.findChildViewById(rootView, id);
      if (gameInfo == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.game_plate_icon;
      ImageView gamePlateIcon = ViewBindings.findChildViewById(rootView, id);
      if (gamePlateIcon == null) {
        break missingId;
      }

      id = R.id.game_plate_name;
      TextView gamePlateName = ViewBindings.findChildViewById(rootView, id);
      if (gamePlateName == null) {
        break missingId;
      }

      id = R.id.img_line;
      View imgLine = ViewBindings.findChildViewById(rootView, id);
      if (imgLine == null) {
        break missingId;
      }

      id = R.id.juese_layout;
      LinearLayout jueseLayout = ViewBindings.findChildViewById(rootView, id);
      if (jueseLayout == null) {
        break missingId;
      }

      id = R.id.money_info;
      TextView moneyInfo = ViewBindings.findChildViewById(rootView, id);
      if (moneyInfo == null) {
        break missingId;
      }

      id = R.id.money_layout;
      LinearLayout moneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (moneyLayout == null) {
        break missingId;
      }

      id = R.id.money_real;
      TextView moneyReal = ViewBindings.findChildViewById(rootView, id);
      if (moneyReal == null) {
        break missingId;
      }

      id = R.id.notice;
      TextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.num_error;
      LinearLayout numError = ViewBindings.findChildViewById(rootView, id);
      if (numError == null) {
        break missingId;
      }

      id = R.id.password_layout;
      LinearLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.password_line;
      View passwordLine = ViewBindings.findChildViewById(rootView, id);
      if (passwordLine == null) {
        break missingId;
      }

      id = R.id.qufu_layout;
      LinearLayout qufuLayout = ViewBindings.findChildViewById(rootView, id);
      if (qufuLayout == null) {
        break missingId;
      }

      id = R.id.qufu_line;
      View qufuLine = ViewBindings.findChildViewById(rootView, id);
      if (qufuLine == null) {
        break missingId;
      }

      id = R.id.recahrge_notice;
      FrameLayout recahrgeNotice = ViewBindings.findChildViewById(rootView, id);
      if (recahrgeNotice == null) {
        break missingId;
      }

      id = R.id.recharge;
      TextView recharge = ViewBindings.findChildViewById(rootView, id);
      if (recharge == null) {
        break missingId;
      }

      id = R.id.recharge_notice_text;
      TextView rechargeNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (rechargeNoticeText == null) {
        break missingId;
      }

      id = R.id.select;
      LinearLayout select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.select_img;
      ImageView selectImg = ViewBindings.findChildViewById(rootView, id);
      if (selectImg == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View because only the nested binding below needs it.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title view is bound right after its null check and before the remaining lookups, so
      // anything LayoutTitleBarBinding.bind throws surfaces before title_frame, title_img and
      // user_line are checked.
      LayoutTitleBarBinding binding_title = LayoutTitleBarBinding.bind(title);

      id = R.id.title_frame;
      FrameLayout titleFrame = ViewBindings.findChildViewById(rootView, id);
      if (titleFrame == null) {
        break missingId;
      }

      id = R.id.title_img;
      ImageView titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all forty-seven ids were found.
      id = R.id.user_line;
      View userLine = ViewBindings.findChildViewById(rootView, id);
      if (userLine == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout root to be a
      // RelativeLayout, and the arguments follow the constructor's parameter order exactly.
      return new ActivityQucikRechargeBinding((RelativeLayout) rootView, ImgLayout, beizhuLayout,
          beizhuLine, bottomLayout, contentLayout, coupon, couponMoneyText, couponSize, descImg,
          descList,
          discountList, discountListLayout, discountMoney, edDesc, edJuese, edMoney, edPwd, edQufu,
          edUserNum, emptyView, frameInputBottom, frameInputTop, gameDiscount, gameInfo, gameName,
          gamePlateIcon, gamePlateName, imgLine, jueseLayout, moneyInfo, moneyLayout, moneyReal,
          notice, numError, passwordLayout, passwordLine, qufuLayout, qufuLine, recahrgeNotice,
          recharge, rechargeNoticeText, select, selectImg, binding_title, titleFrame, titleImg,
          userLine);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry resource name for the message, and throws Resources.NotFoundException
    // itself if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so a caller wrapping bind must catch
    // that type to handle an incomplete layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
