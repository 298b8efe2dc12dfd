/*
 * Gives typed access to a LinearLayout section holding Zhankai, the activityList RecyclerView and
 * the emptyLayout LinearLayout. bind is the only way in: it looks each child up by id under an
 * already inflated root, in the order Zhankai, activity_list, empty_layout. It either constructs
 * the binding from all three or throws a NullPointerException naming the first id that was not
 * found.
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

/**
 * Binding for R.layout.moudle_game_detil_activity (included in the game detail screen): the
 * activity list, its empty state and the show-more/collapse button.
 */
public final class MoudleGameDetilActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView Zhankai;

  @NonNull
  public final RecyclerView activityList;

  @NonNull
  public final LinearLayout emptyLayout;

  public MoudleGameDetilActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView Zhankai,
      @NonNull RecyclerView activityList, @NonNull LinearLayout emptyLayout) {
    this.rootView = rootView;
    this.Zhankai = Zhankai;
    this.activityList = activityList;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoudleGameDetilActivityBinding bind(@NonNull View rootView) {
    // id names the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so at the break it names the lookup that failed; if
    // both activity_list and empty_layout are absent, only activity_list is reported.
    missingId: {
      id = R.id.Zhankai;
      TextView Zhankai = ViewBindings.findChildViewById(rootView, id);
      if (Zhankai == null) {
        break missingId;
      }

      id = R.id.activity_list;
      RecyclerView activityList = ViewBindings.findChildViewById(rootView, id);
      if (activityList == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      // The lookup takes its type from the variable, so a view with this id that is not a
      // LinearLayout fails with ClassCastException rather than with the missing-view error.
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      return new MoudleGameDetilActivityBinding((LinearLayout) rootView, Zhankai, activityList,
          emptyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
