/*
 * Gives typed access to a recommend page: two Banner widgets, a CustomGridView, a RecyclerView, a
 * description TextView, three LinearLayout sections and a NestedScrollView under a LinearLayout
 * root. bind finds all nine children by id in field order and only then builds the binding, so
 * every final field is set or an exception names the first missing id.
 */
package com.xq.qcsy.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.qcsy.view.CustomGridView;
import com.xq.zkc.R;
import com.youth.banner.Banner;

public final class MoudleIndexRecommendListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * CustomGridView is a project class; bind only needs the view under classify_list to be of that
   * type.
   */
  @NonNull
  public final CustomGridView classifyList;

  @NonNull
  public final RecyclerView indexList;

  @NonNull
  public final TextView newGameOpenDesc;

  @NonNull
  public final LinearLayout newgameFirst;

  /**
   * Typed as Banner, like banner, not as a list widget, so the view under newgame_first_list must
   * be a Banner.
   */
  @NonNull
  public final Banner newgameFirstList;

  @NonNull
  public final LinearLayout newopenservice;

  /**
   * Though the rank list binding uses rank_list for a RecyclerView, here the same id must resolve
   * to a LinearLayout.
   */
  @NonNull
  public final LinearLayout rankList;

  @NonNull
  public final NestedScrollView scrollView;

  public MoudleIndexRecommendListBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull CustomGridView classifyList, @NonNull RecyclerView indexList,
      @NonNull TextView newGameOpenDesc, @NonNull LinearLayout newgameFirst,
      @NonNull Banner newgameFirstList, @NonNull LinearLayout newopenservice,
      @NonNull LinearLayout rankList, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.banner = banner;
    this.classifyList = classifyList;
    this.indexList = indexList;
    this.newGameOpenDesc = newGameOpenDesc;
    this.newgameFirst = newgameFirst;
    this.newgameFirstList = newgameFirstList;
    this.newopenservice = newopenservice;
    this.rankList = rankList;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoudleIndexRecommendListBinding bind(@NonNull View rootView) {
    int id;
    // A layout that lacks both index_list and scrollView reports index_list, since lookups run
    // banner, classify_list, index_list and onward through scrollView.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.classify_list;
      CustomGridView classifyList = ViewBindings.findChildViewById(rootView, id);
      if (classifyList == null) {
        break missingId;
      }

      id = R.id.index_list;
      RecyclerView indexList = ViewBindings.findChildViewById(rootView, id);
      if (indexList == null) {
        break missingId;
      }

      id = R.id.new_game_open_desc;
      TextView newGameOpenDesc = ViewBindings.findChildViewById(rootView, id);
      if (newGameOpenDesc == null) {
        break missingId;
      }

      id = R.id.newgame_first;
      LinearLayout newgameFirst = ViewBindings.findChildViewById(rootView, id);
      if (newgameFirst == null) {
        break missingId;
      }

      id = R.id.newgame_first_list;
      Banner newgameFirstList = ViewBindings.findChildViewById(rootView, id);
      if (newgameFirstList == null) {
        break missingId;
      }

      id = R.id.newopenservice;
      LinearLayout newopenservice = ViewBindings.findChildViewById(rootView, id);
      if (newopenservice == null) {
        break missingId;
      }

      id = R.id.rank_list;
      LinearLayout rankList = ViewBindings.findChildViewById(rootView, id);
      if (rankList == null) {
        break missingId;
      }

      // The id is spelled scrollView in camel case, unlike the others, so the resource must carry
      // that exact name.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind must receive the layout's LinearLayout root
      // itself, not a parent or child of it.
      return new MoudleIndexRecommendListBinding((LinearLayout) rootView, banner, classifyList,
          indexList, newGameOpenDesc, newgameFirst, newgameFirstList, newopenservice, rankList,
          scrollView);
    }
    // Only reached through a break from a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
