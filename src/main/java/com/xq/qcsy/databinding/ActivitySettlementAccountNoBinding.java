/*
 * Wraps the inflated settlement-account layout so callers get each required child view as a typed
 * final field instead of finding views one at a time. Both inflate overloads end in bind, and bind
 * can also be called on a view tree the caller already holds. bind looks up nine ids in a fixed
 * order and wraps the included title bar in its own LayoutTitleBarBinding. It then either returns
 * a fully populated instance or throws, so a returned binding has no null fields.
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

public final class ActivitySettlementAccountNoBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to LinearLayout; getRoot returns exactly this
   * object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText aliName;

  @NonNull
  public final TextView aliNameText;

  @NonNull
  public final EditText aliNum;

  @NonNull
  public final TextView aliNumText;

  @NonNull
  public final LinearLayout alreadySettle;

  @NonNull
  public final TextView bindAli;

  @NonNull
  public final TextView bindAliUpdata;

  @NonNull
  public final LinearLayout settle;

  /**
   * Holds a nested binding built from the included title view rather than the raw View, so the
   * title bar's own children are reached through this field.
   */
  @NonNull
  public final LayoutTitleBarBinding title;

  public ActivitySettlementAccountNoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText aliName, @NonNull TextView aliNameText, @NonNull EditText aliNum,
      @NonNull TextView aliNumText, @NonNull LinearLayout alreadySettle,
      @NonNull TextView bindAli, @NonNull TextView bindAliUpdata, @NonNull LinearLayout settle,
      @NonNull LayoutTitleBarBinding title) {
    this.rootView = rootView;
    this.aliName = aliName;
    this.aliNameText = aliNameText;
    this.aliNum = aliNum;
    this.aliNumText = aliNumText;
    this.alreadySettle = alreadySettle;
    this.bindAli = bindAli;
    this.bindAliUpdata = bindAliUpdata;
    this.settle = settle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettlementAccountNoBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and no attach, so the returned root has no parent and
    // the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettlementAccountNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it. Attach
    // is the literal false, and the optional addView below is done by hand, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_settlement_account_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettlementAccountNoBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it still holds the id of the view that
    // was not found.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw below. Lookups run top to bottom, so only the first missing id is reported.
    missingId: {
      id = R.id.ali_name;
      EditText aliName = ViewBindings.findChildViewById(rootView, id);
      if (aliName == null) {
        break missingId;
      }

      id = R.id.ali_name_text;
      TextView aliNameText = ViewBindings.findChildViewById(rootView, id);
      if (aliNameText == null) {
        break missingId;
      }

      id = R.id.ali_num;
      EditText aliNum = ViewBindings.findChildViewById(rootView, id);
      if (aliNum == null) {
        break missingId;
      }

      id = R.id.ali_num_text;
      TextView aliNumText = ViewBindings.findChildViewById(rootView, id);
      if (aliNumText == null) {
        break missingId;
      }

      id = R.id.already_settle;
      LinearLayout alreadySettle = ViewBindings.findChildViewById(rootView, id);
      if (alreadySettle == null) {
        break missingId;
      }

      id = R.id.bind_ali;
      TextView bindAli = ViewBindings.findChildViewById(rootView, id);
      if (bindAli == null) {
        break missingId;
      }

      id = R.id.bind_ali_updata;
      TextView bindAliUpdata = ViewBindings.findChildViewById(rootView, id);
      if (bindAliUpdata == null) {
        break missingId;
      }

      id = R.id.settle;
      LinearLayout settle = ViewBindings.findChildViewById(rootView, id);
      if (settle == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View because the included title layout is handed to
      // LayoutTitleBarBinding.bind rather than stored directly.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_title = LayoutTitleBarBinding.bind(title);

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivitySettlementAccountNoBinding((LinearLayout) rootView, aliName, aliNameText,
          aliNum, aliNumText, alreadySettle, bindAli, bindAliUpdata, settle, binding_title);
    }
    // getResourceName turns the numeric id into its full name, of the form
    // package:id/already_settle when already_settle is the missing view, and that name is appended
    // to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
