/*
 * Binds a small row layout whose root is a RelativeLayout, with an image child and a text child.
 * inflate builds the view from R.layout.item_classify_list_text and passes it to bind, which
 * requires the img and name ids and throws a NullPointerException naming the first one absent.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.zkc.R;

public final class ItemClassifyListTextBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  /**
   * Same object as rootView; bind takes it from the root by a cast, not by an id.
   */
  @NonNull
  public final RelativeLayout textLayout;

  public ItemClassifyListTextBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull TextView name, @NonNull RelativeLayout textLayout) {
    this.rootView = rootView;
    this.img = img;
    this.name = name;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassifyListTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent set to false and added afterward only when requested; parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_classify_list_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassifyListTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root doubles as textLayout, so a root of another type throws ClassCastException here,
      // after both id lookups have passed.
      RelativeLayout textLayout = (RelativeLayout) rootView;

      return new ItemClassifyListTextBinding((RelativeLayout) rootView, img, name, textLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
