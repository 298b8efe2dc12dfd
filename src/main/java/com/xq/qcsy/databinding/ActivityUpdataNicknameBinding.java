/*
 * Binds the nickname-editing layout: an EditText for input, a clear image, a confirm text view and
 * an included title bar. inflate builds the tree and hands it to bind, which finds four ids in
 * order. bind returns a binding with all fields set or throws naming the first missing id.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.zkc.R;

public final class ActivityUpdataNicknameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView clearText;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final EditText edNickname;

  /**
   * Unlike the other screens' title field, this one is looked up by the title_bar id and named
   * titleBar; it wraps that included layout in a LayoutTitleBarBinding.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  public ActivityUpdataNicknameBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearText, @NonNull TextView confirm, @NonNull EditText edNickname,
      @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.clearText = clearText;
    this.confirm = confirm;
    this.edNickname = edNickname;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdataNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdataNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by the addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_updata_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdataNicknameBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns every failed lookup into a jump to the throw, with id still naming
    // the view that was not found.
    missingId: {
      id = R.id.clear_text;
      ImageView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.ed_nickname;
      EditText edNickname = ViewBindings.findChildViewById(rootView, id);
      if (edNickname == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Converts the raw included view into its own binding before the constructor call.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      return new ActivityUpdataNicknameBinding((LinearLayout) rootView, clearText, confirm,
          edNickname, binding_titleBar);
    }
    // Builds the exception message from the missing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
