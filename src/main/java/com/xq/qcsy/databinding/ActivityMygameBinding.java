/*
 * Turns the activity_mygame layout into typed references to its list, refresh container and
 * included title bar. Both inflate overloads lead into bind, which checks each id in turn. It
 * either returns a complete binding or throws naming the first id it could not find.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xq.zkc.R;

public final class ActivityMygameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView mygameList;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final LayoutTitleBarBinding title;

  public ActivityMygameBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView mygameList,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull LayoutTitleBarBinding title) {
    this.rootView = rootView;
    this.mygameList = mygameList;
    this.smartRefresh = smartRefresh;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMygameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMygameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which is
    // what bind needs. Attaching happens by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mygame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMygameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.mygame_list;
      RecyclerView mygameList = ViewBindings.findChildViewById(rootView, id);
      if (mygameList == null) {
        break missingId;
      }

      // If mygame_list was found but smart_refresh is absent, the break leaves id at
      // R.id.smart_refresh. The message then names smart_refresh, and title is never looked up.
      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_title = LayoutTitleBarBinding.bind(title);

      return new ActivityMygameBinding((LinearLayout) rootView, mygameList, smartRefresh,
          binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
