/*
 * Binds the item_index_classify_list layout, whose root is itself a single TextView, so there are
 * no child lookups and rootView and textView end up as the same object. Both inflate overloads end
 * in bind, which only checks for null and casts.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xq.zkc.R;

public final class ItemIndexClassifyListBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView textView;

  public ItemIndexClassifyListBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexClassifyListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexClassifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_index_classify_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexClassifyListBinding bind(@NonNull View rootView) {
    // This check stands in for the id lookups other bindings use; a null view fails here rather
    // than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException; the same reference is then passed
    // twice to the constructor.
    TextView textView = (TextView) rootView;

    return new ItemIndexClassifyListBinding((TextView) rootView, textView);
  }
}
