/*
 * Gives typed access to an open-service screen: a game RecyclerView, a SmartRefreshLayout, and two
 * parallel groups prefixed jijiang and today, each a LinearLayout, a TextView and a plain View.
 * bind resolves all eight children by id before building anything, so a binding exists only when
 * every view was found.
 */
package com.xq.qcsy.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xq.zkc.R;

public final class MoudleIndexNewgameOpenServiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout jijiangOpen;

  @NonNull
  public final TextView jijiangText;

  /**
   * Typed as plain View, so any view class carrying jijiang_view satisfies the lookup.
   */
  @NonNull
  public final View jijiangView;

  @NonNull
  public final RecyclerView openGameList;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final LinearLayout todayOpen;

  @NonNull
  public final TextView todayText;

  @NonNull
  public final View todayView;

  public MoudleIndexNewgameOpenServiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout jijiangOpen, @NonNull TextView jijiangText, @NonNull View jijiangView,
      @NonNull RecyclerView openGameList, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull LinearLayout todayOpen, @NonNull TextView todayText, @NonNull View todayView) {
    this.rootView = rootView;
    this.jijiangOpen = jijiangOpen;
    this.jijiangText = jijiangText;
    this.jijiangView = jijiangView;
    this.openGameList = openGameList;
    this.smartRefresh = smartRefresh;
    this.todayOpen = todayOpen;
    this.todayText = todayText;
    this.todayView = todayView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run the jijiang group, then open_game_list and smart_refresh, then the today group;
   * the first id that comes back null is the one reported, so missing both today_text and
   * jijiang_view reports jijiang_view.
   */
  @NonNull
  public static MoudleIndexNewgameOpenServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.jijiang_open;
      LinearLayout jijiangOpen = ViewBindings.findChildViewById(rootView, id);
      if (jijiangOpen == null) {
        break missingId;
      }

      id = R.id.jijiang_text;
      TextView jijiangText = ViewBindings.findChildViewById(rootView, id);
      if (jijiangText == null) {
        break missingId;
      }

      id = R.id.jijiang_view;
      // The target type is View, so this lookup cannot fail with a ClassCastException; only an
      // absent id breaks out.
      View jijiangView = ViewBindings.findChildViewById(rootView, id);
      if (jijiangView == null) {
        break missingId;
      }

      id = R.id.open_game_list;
      RecyclerView openGameList = ViewBindings.findChildViewById(rootView, id);
      if (openGameList == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.today_open;
      LinearLayout todayOpen = ViewBindings.findChildViewById(rootView, id);
      if (todayOpen == null) {
        break missingId;
      }

      id = R.id.today_text;
      TextView todayText = ViewBindings.findChildViewById(rootView, id);
      if (todayText == null) {
        break missingId;
      }

      id = R.id.today_view;
      View todayView = ViewBindings.findChildViewById(rootView, id);
      if (todayView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; all are View subtypes, so swapping
      // two of like type, such as the two TextViews, still compiles but binds the wrong view to a
      // field.
      return new MoudleIndexNewgameOpenServiceBinding((LinearLayout) rootView, jijiangOpen,
          jijiangText, jijiangView, openGameList, smartRefresh, todayOpen, todayText, todayView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
