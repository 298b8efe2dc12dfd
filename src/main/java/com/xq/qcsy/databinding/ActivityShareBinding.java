/*
 * Binds the share screen's layout to typed fields: twelve child views plus the included title bar,
 * each required. inflate creates the view tree from the activity_share layout and passes it to
 * bind. bind resolves every id beneath the root in declaration order and stops at the first one it
 * cannot find. A successful call returns an instance whose fields all point into that single view
 * tree. The tree is held for as long as the binding is kept.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.zkc.R;

public final class ActivityShareBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast to LinearLayout in bind; getRoot hands back this object
   * unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RelativeLayout imgLayout;

  @NonNull
  public final TextView imgShare;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView quickShare;

  @NonNull
  public final TextView revenue;

  @NonNull
  public final TextView rules;

  /**
   * A NestedScrollView found by id beneath the root, so it is a separate view from rootView and
   * not the root itself.
   */
  @NonNull
  public final NestedScrollView share;

  @NonNull
  public final LinearLayout shareTextLayout;

  /**
   * Wraps the included title bar in its own binding, so its views are reached as title's fields
   * instead of through a second lookup.
   */
  @NonNull
  public final LayoutTitleBarBinding title;

  public ActivityShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnLayout,
      @NonNull TextView desc, @NonNull ImageView img, @NonNull RelativeLayout imgLayout,
      @NonNull TextView imgShare, @NonNull TextView name, @NonNull TextView quickShare,
      @NonNull TextView revenue, @NonNull TextView rules, @NonNull NestedScrollView share,
      @NonNull LinearLayout shareTextLayout, @NonNull LayoutTitleBarBinding title) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.desc = desc;
    this.img = img;
    this.imgLayout = imgLayout;
    this.imgShare = imgShare;
    this.name = name;
    this.quickShare = quickShare;
    this.revenue = revenue;
    this.rules = rules;
    this.share = share;
    this.shareTextLayout = shareTextLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attach; the resulting root is detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is requested, using parent only for layout
    // params. The addView that follows does the attach and dereferences parent, so parent must not
    // be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the code after the block can name whichever view
    // was missing.
    int id;
    // Each null result breaks out here to the throw. For example, if both btn_layout and desc were
    // absent, btn_layout is reported because it is checked first.
    missingId: {
      id = R.id.btn_layout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_layout;
      RelativeLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.img_share;
      TextView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.quick_share;
      TextView quickShare = ViewBindings.findChildViewById(rootView, id);
      if (quickShare == null) {
        break missingId;
      }

      id = R.id.revenue;
      TextView revenue = ViewBindings.findChildViewById(rootView, id);
      if (revenue == null) {
        break missingId;
      }

      id = R.id.rules;
      TextView rules = ViewBindings.findChildViewById(rootView, id);
      if (rules == null) {
        break missingId;
      }

      id = R.id.share;
      NestedScrollView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.share_text_layout;
      LinearLayout shareTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareTextLayout == null) {
        break missingId;
      }

      id = R.id.title;
      // The title is an included layout, so it is fetched as View and only then converted by
      // LayoutTitleBarBinding.bind.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_title = LayoutTitleBarBinding.bind(title);

      // Constructor arguments follow field order; rootView is cast to LinearLayout, which fails
      // with ClassCastException if the layout root is another type.
      return new ActivityShareBinding((LinearLayout) rootView, btnLayout, desc, img, imgLayout,
          imgShare, name, quickShare, revenue, rules, share, shareTextLayout, binding_title);
    }
    // Reached only after a break. The numeric id is resolved to its resource name so the thrown
    // NullPointerException message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
