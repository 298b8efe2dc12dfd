/*
 * Turns the activity_newgame_first layout into a binding whose two fields are themselves bindings
 * of included layouts: the game layout and the title bar. Both inflate overloads end in bind. bind
 * finds each included root under the layout root and wraps it with that layout's own bind method.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.zkc.R;

public final class ActivityNewgameFirstBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Exposes the included layout through its binding, so its children are reached via this object
   * rather than by id lookups on rootView.
   */
  @NonNull
  public final MoudleIndexNewgameFirstBinding gameLayout;

  @NonNull
  public final LayoutTitleBarBinding title;

  public ActivityNewgameFirstBinding(@NonNull LinearLayout rootView,
      @NonNull MoudleIndexNewgameFirstBinding gameLayout, @NonNull LayoutTitleBarBinding title) {
    this.rootView = rootView;
    this.gameLayout = gameLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewgameFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewgameFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_newgame_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewgameFirstBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.game_layout;
      View gameLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameLayout == null) {
        break missingId;
      }
      // The game layout is wrapped before title is looked up, so that wrapper is built even when
      // title turns out to be missing.
      MoudleIndexNewgameFirstBinding binding_gameLayout = MoudleIndexNewgameFirstBinding.bind(gameLayout);

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_title = LayoutTitleBarBinding.bind(title);

      // The root cast throws ClassCastException if the layout root is any type other than
      // LinearLayout.
      return new ActivityNewgameFirstBinding((LinearLayout) rootView, binding_gameLayout,
          binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
