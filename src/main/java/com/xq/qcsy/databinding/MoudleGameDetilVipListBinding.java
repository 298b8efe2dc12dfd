/*
 * Gives typed access to a LinearLayout root holding an empty-state TextView, a vip LinearLayout
 * and a vip RecyclerView. bind resolves the three ids in that order and, if all exist, builds the
 * binding whose final fields keep those views.
 */
package com.xq.qcsy.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.zkc.R;

public final class MoudleGameDetilVipListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final LinearLayout vipLayout;

  @NonNull
  public final RecyclerView vipList;

  public MoudleGameDetilVipListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyView, @NonNull LinearLayout vipLayout,
      @NonNull RecyclerView vipList) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.vipLayout = vipLayout;
    this.vipList = vipList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoudleGameDetilVipListBinding bind(@NonNull View rootView) {
    int id;
    // The first missing view ends the block early and id then names it, so a layout lacking both
    // vip_layout and vip_list reports vip_layout, because it is checked first.
    missingId: {
      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.vip_layout;
      LinearLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.vip_list;
      RecyclerView vipList = ViewBindings.findChildViewById(rootView, id);
      if (vipList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException, and only after all children were found.
      return new MoudleGameDetilVipListBinding((LinearLayout) rootView, emptyView, vipLayout,
          vipList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
