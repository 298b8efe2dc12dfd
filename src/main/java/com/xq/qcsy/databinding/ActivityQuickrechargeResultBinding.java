/*
 * Holds typed references to the root and nine id-bearing views of the
 * activity_quickrecharge_result layout, one of them the title bar as a nested
 * LayoutTitleBarBinding. inflate inflates the layout unattached, optionally adds it to the parent,
 * and passes the root to bind. bind resolves the ids in a fixed order and constructs the object
 * only when all are present; otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.zkc.R;

public final class ActivityQuickrechargeResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView gameDiscount;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final ImageView gamePlateIcon;

  @NonNull
  public final TextView gamePlateName;

  @NonNull
  public final ImageView resultImg;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final LayoutTitleBarBinding title;

  @NonNull
  public final ImageView titleImg;

  /**
   * Held as a LinearLayout; the lookup in bind casts to that class, so a view of any other class
   * at this id throws ClassCastException.
   */
  @NonNull
  public final LinearLayout webview;

  public ActivityQuickrechargeResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gameDiscount, @NonNull TextView gameName,
      @NonNull ImageView gamePlateIcon, @NonNull TextView gamePlateName,
      @NonNull ImageView resultImg, @NonNull TextView resultText,
      @NonNull LayoutTitleBarBinding title, @NonNull ImageView titleImg,
      @NonNull LinearLayout webview) {
    this.rootView = rootView;
    this.gameDiscount = gameDiscount;
    this.gameName = gameName;
    this.gamePlateIcon = gamePlateIcon;
    this.gamePlateName = gamePlateName;
    this.resultImg = resultImg;
    this.resultText = resultText;
    this.title = title;
    this.titleImg = titleImg;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickrechargeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickrechargeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned view is the layout's own top view. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_quickrecharge_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored before its lookup, so a null result leaves id naming the first absent view
   * in check order, from game_discount first to webview last. Lookups search only the descendants
   * of rootView.
   */
  @NonNull
  public static ActivityQuickrechargeResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.game_discount;
      TextView gameDiscount = ViewBindings.findChildViewById(rootView, id);
      if (gameDiscount == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.game_plate_icon;
      ImageView gamePlateIcon = ViewBindings.findChildViewById(rootView, id);
      if (gamePlateIcon == null) {
        break missingId;
      }

      id = R.id.game_plate_name;
      TextView gamePlateName = ViewBindings.findChildViewById(rootView, id);
      if (gamePlateName == null) {
        break missingId;
      }

      id = R.id.result_img;
      ImageView resultImg = ViewBindings.findChildViewById(rootView, id);
      if (resultImg == null) {
        break missingId;
      }

      id = R.id.result_text;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title view gets its own binding before title_img and webview are checked, so any
      // failure inside that call comes first.
      LayoutTitleBarBinding binding_title = LayoutTitleBarBinding.bind(title);

      id = R.id.title_img;
      ImageView titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      id = R.id.webview;
      LinearLayout webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; rootView must be a LinearLayout for the
      // cast.
      return new ActivityQuickrechargeResultBinding((LinearLayout) rootView, gameDiscount, gameName,
          gamePlateIcon, gamePlateName, resultImg, resultText, binding_title, titleImg, webview);
    }
    // Converts the numeric id into its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
