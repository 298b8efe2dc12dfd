/*
 * Binds the activity_withdrewlist layout, a LinearLayout root holding a SmartRefreshLayout, an
 * included title bar and a RecyclerView, to typed non-null fields. Both inflate overloads end in
 * bind, which wraps the title include in its own binding and builds the object only after all
 * three lookups succeed.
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

public final class ActivityWithdrewlistBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is a SmartRefreshLayout from the imported refresh library, bound like any other child.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final LayoutTitleBarBinding title;

  @NonNull
  public final RecyclerView withdrewList;

  public ActivityWithdrewlistBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull LayoutTitleBarBinding title,
      @NonNull RecyclerView withdrewList) {
    this.rootView = rootView;
    this.smartRefresh = smartRefresh;
    this.title = title;
    this.withdrewList = withdrewList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrewlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrewlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root for bind; when attachToParent
    // is true, parent must be non-null because it receives addView.
    View root = inflater.inflate(R.layout.activity_withdrewlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrewlistBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null, so if smart_refresh is missing the message names it,
    // whatever else is absent.
    missingId: {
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
      // Anything LayoutTitleBarBinding.bind throws propagates out before withdrewList is looked
      // up.
      LayoutTitleBarBinding binding_title = LayoutTitleBarBinding.bind(title);

      id = R.id.withdrewList;
      RecyclerView withdrewList = ViewBindings.findChildViewById(rootView, id);
      if (withdrewList == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityWithdrewlistBinding((LinearLayout) rootView, smartRefresh, binding_title,
          withdrewList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
