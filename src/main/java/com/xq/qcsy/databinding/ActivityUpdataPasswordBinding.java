/*
 * Binds the password-change layout: three EditTexts for the old password, the new password and its
 * confirmation, plus a confirm text view and the included title bar. inflate creates the tree and
 * calls bind. bind looks up five ids and throws on the first missing one, so a returned binding
 * always has every field set.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.zkc.R;

public final class ActivityUpdataPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final EditText edNewpassword;

  @NonNull
  public final EditText edNewpasswordConfirm;

  @NonNull
  public final EditText edOldpassword;

  /**
   * A nested binding for the included title layout, built in bind from the view found by the title
   * id.
   */
  @NonNull
  public final LayoutTitleBarBinding title;

  /**
   * The three EditText parameters share one type, so their order must match the call in bind;
   * swapping them would compile but mix up the old, new and confirmation fields.
   */
  public ActivityUpdataPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView confirm,
      @NonNull EditText edNewpassword, @NonNull EditText edNewpasswordConfirm,
      @NonNull EditText edOldpassword, @NonNull LayoutTitleBarBinding title) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.edNewpassword = edNewpassword;
    this.edNewpasswordConfirm = edNewpasswordConfirm;
    this.edOldpassword = edOldpassword;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdataPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdataPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root by hand if asked; attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_updata_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdataPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and the first null breaks out to the throw, so a missing confirm
    // view is reported before a missing ed_newpassword.
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.ed_newpassword;
      EditText edNewpassword = ViewBindings.findChildViewById(rootView, id);
      if (edNewpassword == null) {
        break missingId;
      }

      id = R.id.ed_newpassword_confirm;
      EditText edNewpasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (edNewpasswordConfirm == null) {
        break missingId;
      }

      id = R.id.ed_oldpassword;
      EditText edOldpassword = ViewBindings.findChildViewById(rootView, id);
      if (edOldpassword == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_title = LayoutTitleBarBinding.bind(title);

      // Casts the root to LinearLayout, which fails with ClassCastException if the layout root is
      // another type.
      return new ActivityUpdataPasswordBinding((LinearLayout) rootView, confirm, edNewpassword,
          edNewpasswordConfirm, edOldpassword, binding_title);
    }
    // id still holds the failed lookup's id here, so the message names the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
