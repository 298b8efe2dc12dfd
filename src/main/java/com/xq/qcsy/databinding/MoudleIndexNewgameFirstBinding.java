/*
 * Gives typed access to a LinearLayout root with an already_open_list RecyclerView and a
 * SmartRefreshLayout. bind finds them in that order and stores them through the constructor in
 * final fields that sit alongside getRoot.
 */
package com.xq.qcsy.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xq.zkc.R;

public final class MoudleIndexNewgameFirstBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView alreadyOpenList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public MoudleIndexNewgameFirstBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView alreadyOpenList, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.alreadyOpenList = alreadyOpenList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoudleIndexNewgameFirstBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.already_open_list;
      RecyclerView alreadyOpenList = ViewBindings.findChildViewById(rootView, id);
      if (alreadyOpenList == null) {
        break missingId;
      }

      // refresh_layout is also looked up by the discount list binding; each bind searches only
      // below the root it is given, so the shared id does not mix the two layouts.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new MoudleIndexNewgameFirstBinding((LinearLayout) rootView, alreadyOpenList,
          refreshLayout);
    }
    // id still holds whichever lookup failed first, e.g. refresh_layout when the list exists but
    // the refresh container does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
