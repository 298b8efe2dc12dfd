/*
 * Gives typed access to a LinearLayout root with a discount RecyclerView and a SmartRefreshLayout.
 * bind looks up discount_list then refresh_layout and passes both, with the cast root, to the
 * constructor.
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

public final class MoudleIndexDiscountListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView discountList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public MoudleIndexDiscountListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView discountList, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.discountList = discountList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoudleIndexDiscountListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.discount_list;
      // findChildViewById returns a generic type, so a view with this id that is not a
      // RecyclerView fails with ClassCastException at this assignment rather than coming back
      // null.
      RecyclerView discountList = ViewBindings.findChildViewById(rootView, id);
      if (discountList == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new MoudleIndexDiscountListBinding((LinearLayout) rootView, discountList,
          refreshLayout);
    }
    // Only reached after a break; getResourceName turns the int id into a package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
