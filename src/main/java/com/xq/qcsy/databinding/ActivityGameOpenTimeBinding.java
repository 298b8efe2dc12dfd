/*
 * Binds the activity_game_open_time layout: a LinearLayout root that holds a GridView under
 * open_game_list and an included title bar under title. inflate creates the layout and passes it
 * to bind. bind checks the grid first, then binds the included title through
 * LayoutTitleBarBinding, and throws a NullPointerException that names the first absent id.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.zkc.R;

public final class ActivityGameOpenTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GridView openGameList;

  /**
   * Holds the binding returned for the included view with id title, not the view itself, so the
   * title bar's inner views are reached through it.
   */
  @NonNull
  public final LayoutTitleBarBinding title;

  public ActivityGameOpenTimeBinding(@NonNull LinearLayout rootView,
      @NonNull GridView openGameList, @NonNull LayoutTitleBarBinding title) {
    this.rootView = rootView;
    this.openGameList = openGameList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameOpenTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameOpenTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_game_open_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameOpenTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.open_game_list;
      GridView openGameList = ViewBindings.findChildViewById(rootView, id);
      if (openGameList == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // LayoutTitleBarBinding.bind runs its own lookups on the included root and can throw for
      // views missing inside it.
      LayoutTitleBarBinding binding_title = LayoutTitleBarBinding.bind(title);

      return new ActivityGameOpenTimeBinding((LinearLayout) rootView, openGameList, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
