/*
 * Binds a LinearLayout root to its own plain views and to two nested layouts, each wrapped in its
 * own binding class. bind looks up the plain views directly. For discount_list and recommend, it
 * first finds the nested root by id and then passes it to that layout's bind. The outer binding
 * therefore holds typed sub-bindings rather than raw views. A successful call returns an instance
 * with every field set.
 */
package com.xq.qcsy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.zkc.R;

public final class FragmentIndexBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds a sub-binding rather than a view. bind builds it from the view found under
   * discount_list.
   */
  @NonNull
  public final MoudleIndexDiscountListBinding discountList;

  @NonNull
  public final ImageView disountImgTab;

  @NonNull
  public final ImageView fab;

  @NonNull
  public final ImageView recharge;

  @NonNull
  public final MoudleIndexRecommendListBinding recommend;

  @NonNull
  public final TextView recommendClassify;

  @NonNull
  public final TextView searchDesc;

  @NonNull
  public final LinearLayout searchLayout;

  public FragmentIndexBinding(@NonNull LinearLayout rootView,
      @NonNull MoudleIndexDiscountListBinding discountList, @NonNull ImageView disountImgTab,
      @NonNull ImageView fab, @NonNull ImageView recharge,
      @NonNull MoudleIndexRecommendListBinding recommend,
      @NonNull TextView recommendClassify, @NonNull TextView searchDesc,
      @NonNull LinearLayout searchLayout) {
    this.rootView = rootView;
    this.discountList = discountList;
    this.disountImgTab = disountImgTab;
    this.fab = fab;
    this.recharge = recharge;
    this.recommend = recommend;
    this.recommendClassify = recommendClassify;
    this.searchDesc = searchDesc;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.discount_list;
      // Typed as a plain View, because only its presence is checked here. The nested bind call
      // below decides how its children are typed.
      View discountList = ViewBindings.findChildViewById(rootView, id);
      if (discountList == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, and anything it throws is not caught, so it
      // leaves this method directly. The outer id is reassigned afterwards, so later misses still
      // report the correct id.
      MoudleIndexDiscountListBinding binding_discountList = MoudleIndexDiscountListBinding.bind(discountList);

      id = R.id.disount_img_tab;
      ImageView disountImgTab = ViewBindings.findChildViewById(rootView, id);
      if (disountImgTab == null) {
        break missingId;
      }

      id = R.id.fab;
      ImageView fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.recharge;
      ImageView recharge = ViewBindings.findChildViewById(rootView, id);
      if (recharge == null) {
        break missingId;
      }

      id = R.id.recommend;
      View recommend = ViewBindings.findChildViewById(rootView, id);
      if (recommend == null) {
        break missingId;
      }
      // Built in the same way as the discount_list sub-binding, after recommend is confirmed
      // present.
      MoudleIndexRecommendListBinding binding_recommend = MoudleIndexRecommendListBinding.bind(recommend);

      id = R.id.recommend_classify;
      TextView recommendClassify = ViewBindings.findChildViewById(rootView, id);
      if (recommendClassify == null) {
        break missingId;
      }

      id = R.id.search_desc;
      TextView searchDesc = ViewBindings.findChildViewById(rootView, id);
      if (searchDesc == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // Passes the two sub-bindings, not the raw views found for them, into the constructor. The
      // root must be a LinearLayout for the cast to succeed.
      return new FragmentIndexBinding((LinearLayout) rootView, binding_discountList,
          disountImgTab, fab, recharge, binding_recommend, recommendClassify, searchDesc,
          searchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
