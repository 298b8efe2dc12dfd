/*
 * Binds a LinearLayout root to a close ImageView and four TextViews with ids game, platform, time
 * and type. bind finds them in that order and returns a binding only when all five exist. The
 * first miss becomes a NullPointerException that carries the resource name.
 */
package com.xq.qcsy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.zkc.R;

public final class DialogYouhuiquanDescBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView game;

  @NonNull
  public final TextView platform;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView type;

  /**
   * Stores references only. Setting text on the four TextViews is left to the code that holds the
   * binding.
   */
  public DialogYouhuiquanDescBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView game, @NonNull TextView platform, @NonNull TextView time,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.close = close;
    this.game = game;
    this.platform = platform;
    this.time = time;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYouhuiquanDescBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.game;
      TextView game = ViewBindings.findChildViewById(rootView, id);
      if (game == null) {
        break missingId;
      }

      id = R.id.platform;
      TextView platform = ViewBindings.findChildViewById(rootView, id);
      if (platform == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // type is the last lookup, so a missing type view is reported only when close, game,
      // platform and time were all found.
      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The cast requires the inflated root itself to be a LinearLayout, or a ClassCastException
      // is thrown.
      return new DialogYouhuiquanDescBinding((LinearLayout) rootView, close, game, platform, time,
          type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
