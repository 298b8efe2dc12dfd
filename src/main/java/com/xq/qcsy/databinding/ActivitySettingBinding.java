/*
 * Builds the settings screen's view tree and exposes its cache and edition rows, their texts and
 * the title binding. Both inflate methods create the tree from R.layout.activity_setting and hand
 * its root to bind. bind resolves cache, cache_text, edition, title and versionname in that order,
 * wrapping the title in its own binding. It returns the filled object or throws a
 * NullPointerException naming the first missing id.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.zkc.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cache;

  @NonNull
  public final TextView cacheText;

  @NonNull
  public final RelativeLayout edition;

  @NonNull
  public final LayoutTitleBarBinding title;

  @NonNull
  public final TextView versionname;

  /**
   * Only stores its arguments; the fields are final, so a binding's views cannot be swapped after
   * construction.
   */
  public ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout cache,
      @NonNull TextView cacheText, @NonNull RelativeLayout edition,
      @NonNull LayoutTitleBarBinding title, @NonNull TextView versionname) {
    this.rootView = rootView;
    this.cache = cache;
    this.cacheText = cacheText;
    this.edition = edition;
    this.title = title;
    this.versionname = versionname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the next lines add the root to parent only on
    // request.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cache;
      RelativeLayout cache = ViewBindings.findChildViewById(rootView, id);
      if (cache == null) {
        break missingId;
      }

      id = R.id.cache_text;
      TextView cacheText = ViewBindings.findChildViewById(rootView, id);
      if (cacheText == null) {
        break missingId;
      }

      id = R.id.edition;
      RelativeLayout edition = ViewBindings.findChildViewById(rootView, id);
      if (edition == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title binding is built before versionname is checked. If versionname is then missing,
      // this binding is discarded and the exception names versionname.
      LayoutTitleBarBinding binding_title = LayoutTitleBarBinding.bind(title);

      id = R.id.versionname;
      TextView versionname = ViewBindings.findChildViewById(rootView, id);
      if (versionname == null) {
        break missingId;
      }

      // All five lookups have succeeded by this point; the cast requires the root view to be a
      // LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, cache, cacheText, edition,
          binding_title, versionname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
