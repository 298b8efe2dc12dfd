/*
 * Gives typed access to a ranking screen: a RecyclerView plus three parallel groups prefixed
 * guanjun, jijun and yajun, each a FrameLayout container, an ImageView and three TextViews for
 * discount, name and type. bind resolves all sixteen children by id and only then calls the
 * constructor, so callers either get every field filled or an exception naming the first missing
 * id.
 */
package com.xq.qcsy.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.zkc.R;

public final class MoudleIndexRankListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Container for the guanjun group; its image and texts have their own ids and are looked up from
   * the root rather than through this container.
   */
  @NonNull
  public final FrameLayout guanjun;

  @NonNull
  public final TextView guanjunDiscount;

  /**
   * Like the other ImageView fields, a different view class under this id fails at the assignment
   * in bind instead of being reported as missing.
   */
  @NonNull
  public final ImageView guanjunImg;

  @NonNull
  public final TextView guanjunName;

  @NonNull
  public final TextView guanjunType;

  @NonNull
  public final FrameLayout jijun;

  @NonNull
  public final TextView jijunDiscount;

  @NonNull
  public final ImageView jijunImg;

  @NonNull
  public final TextView jijunName;

  @NonNull
  public final TextView jijunType;

  /**
   * rank_list here must be a RecyclerView; the recommend list binding uses the same id for a
   * LinearLayout, which works because each binding searches only below its own root.
   */
  @NonNull
  public final RecyclerView rankList;

  @NonNull
  public final FrameLayout yajun;

  @NonNull
  public final TextView yajunDiscount;

  @NonNull
  public final ImageView yajunImg;

  @NonNull
  public final TextView yajunName;

  @NonNull
  public final TextView yajunType;

  /**
   * Takes the root, then the sixteen children in field order; bind passes them the same way, with
   * each group's five views kept together.
   */
  public MoudleIndexRankListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout guanjun,
      @NonNull TextView guanjunDiscount, @NonNull ImageView guanjunImg,
      @NonNull TextView guanjunName, @NonNull TextView guanjunType, @NonNull FrameLayout jijun,
      @NonNull TextView jijunDiscount, @NonNull ImageView jijunImg, @NonNull TextView jijunName,
      @NonNull TextView jijunType, @NonNull RecyclerView rankList, @NonNull FrameLayout yajun,
      @NonNull TextView yajunDiscount, @NonNull ImageView yajunImg, @NonNull TextView yajunName,
      @NonNull TextView yajunType) {
    this.rootView = rootView;
    this.guanjun = guanjun;
    this.guanjunDiscount = guanjunDiscount;
    this.guanjunImg = guanjunImg;
    this.guanjunName = guanjunName;
    this.guanjunType = guanjunType;
    this.jijun = jijun;
    this.jijunDiscount = jijunDiscount;
    this.jijunImg = jijunImg;
    this.jijunName = jijunName;
    this.jijunType = jijunType;
    this.rankList = rankList;
    this.yajun = yajun;
    this.yajunDiscount = yajunDiscount;
    this.yajunImg = yajunImg;
    this.yajunName = yajunName;
    this.yajunType = yajunType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoudleIndexRankListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order: guanjun group, jijun group, rank_list, yajun group. The first
    // null lookup breaks out with id still set to it, e.g. a layout missing only yajun_img and
    // yajun_name reports yajun_img.
    missingId: {
      id = R.id.guanjun;
      FrameLayout guanjun = ViewBindings.findChildViewById(rootView, id);
      if (guanjun == null) {
        break missingId;
      }

      id = R.id.guanjun_discount;
      TextView guanjunDiscount = ViewBindings.findChildViewById(rootView, id);
      if (guanjunDiscount == null) {
        break missingId;
      }

      id = R.id.guanjun_img;
      ImageView guanjunImg = ViewBindings.findChildViewById(rootView, id);
      if (guanjunImg == null) {
        break missingId;
      }

      id = R.id.guanjun_name;
      TextView guanjunName = ViewBindings.findChildViewById(rootView, id);
      if (guanjunName == null) {
        break missingId;
      }

      id = R.id.guanjun_type;
      TextView guanjunType = ViewBindings.findChildViewById(rootView, id);
      if (guanjunType == null) {
        break missingId;
      }

      id = R.id.jijun;
      FrameLayout jijun = ViewBindings.findChildViewById(rootView, id);
      if (jijun == null) {
        break missingId;
      }

      id = R.id.jijun_discount;
      TextView jijunDiscount = ViewBindings.findChildViewById(rootView, id);
      if (jijunDiscount == null) {
        break missingId;
      }

      id = R.id.jijun_img;
      ImageView jijunImg = ViewBindings.findChildViewById(rootView, id);
      if (jijunImg == null) {
        break missingId;
      }

      id = R.id.jijun_name;
      TextView jijunName = ViewBindings.findChildViewById(rootView, id);
      if (jijunName == null) {
        break missingId;
      }

      id = R.id.jijun_type;
      TextView jijunType = ViewBindings.findChildViewById(rootView, id);
      if (jijunType == null) {
        break missingId;
      }

      // Checked between the jijun and yajun groups, so a missing rank_list is reported ahead of
      // any yajun id.
      id = R.id.rank_list;
      RecyclerView rankList = ViewBindings.findChildViewById(rootView, id);
      if (rankList == null) {
        break missingId;
      }

      id = R.id.yajun;
      FrameLayout yajun = ViewBindings.findChildViewById(rootView, id);
      if (yajun == null) {
        break missingId;
      }

      id = R.id.yajun_discount;
      TextView yajunDiscount = ViewBindings.findChildViewById(rootView, id);
      if (yajunDiscount == null) {
        break missingId;
      }

      id = R.id.yajun_img;
      ImageView yajunImg = ViewBindings.findChildViewById(rootView, id);
      if (yajunImg == null) {
        break missingId;
      }

      id = R.id.yajun_name;
      TextView yajunName = ViewBindings.findChildViewById(rootView, id);
      if (yajunName == null) {
        break missingId;
      }

      id = R.id.yajun_type;
      TextView yajunType = ViewBindings.findChildViewById(rootView, id);
      if (yajunType == null) {
        break missingId;
      }

      // Reached only if all sixteen lookups succeeded; the root is cast to LinearLayout, which
      // throws ClassCastException for any other root type.
      return new MoudleIndexRankListBinding((LinearLayout) rootView, guanjun, guanjunDiscount,
          guanjunImg, guanjunName, guanjunType, jijun, jijunDiscount, jijunImg, jijunName,
          jijunType, rankList, yajun, yajunDiscount, yajunImg, yajunName, yajunType);
    }
    // getResourceName turns the int id into a package:type/entry string for the message; the block
    // label and this local share the name missingId but live in separate Java namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
