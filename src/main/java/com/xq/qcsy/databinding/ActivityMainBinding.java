/*
 * Binds the activity_main layout: a RelativeLayout root that holds a BottomNavigationView, a plain
 * View under status_bar_view, and a NoScrollViewPager under vp_main. inflate creates the layout
 * and passes it to bind. bind checks the three ids in that order and throws a NullPointerException
 * naming the first one that is missing.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.xq.qcsy.view.NoScrollViewPager;
import com.xq.zkc.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  /**
   * Typed as a plain View, so any view class under status_bar_view satisfies the lookup; only the
   * id matters.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final NoScrollViewPager vpMain;

  public ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull View statusBarView,
      @NonNull NoScrollViewPager vpMain) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.statusBarView = statusBarView;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id constant keeps the camelCase layout id bottomNavigationView as written, unlike the
      // snake_case ids that follow.
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.vp_main;
      NoScrollViewPager vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      // All three lookups succeeded; the cast still throws a ClassCastException if the root is not
      // a RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, bottomNavigationView,
          statusBarView, vpMain);
    }
    // Reached only after a break; getResourceName maps the id to its package:type/entry name for
    // the message, for example one ending in id/vp_main when only the pager is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
