/*
 * Binds the views of the activity_updata_phone layout to typed, non-null fields so callers can
 * reach them without repeated lookups. Both inflate overloads end in bind, and a caller can also
 * pass an already inflated root straight to bind. bind looks up each required child id in a fixed
 * order and wraps the included title view in its own LayoutTitleBarBinding. It calls the
 * constructor only when every lookup has succeeded; otherwise it throws, naming the first id that
 * was not found.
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

/**
 * Every field is final and set once by the constructor, which does no checks of its own, so the
 * non-null guarantee comes from bind.
 */
public final class ActivityUpdataPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout NowPhoneLayout;

  @NonNull
  public final EditText edNewPhone;

  @NonNull
  public final EditText edNewSms;

  @NonNull
  public final LinearLayout edUdataPhoneLayout;

  @NonNull
  public final TextView newConfirm;

  @NonNull
  public final TextView newSendSms;

  @NonNull
  public final TextView phoneNow;

  @NonNull
  public final EditText secEdSms;

  @NonNull
  public final TextView secPhone;

  @NonNull
  public final TextView secSendSms;

  @NonNull
  public final LinearLayout secUpdataPhone;

  @NonNull
  public final TextView secUpdataPhoneBtn;

  /**
   * This is a nested binding rather than a View, so the children of the included layout are
   * reached through this object.
   */
  @NonNull
  public final LayoutTitleBarBinding title;

  @NonNull
  public final TextView updataPhoneNow;

  public ActivityUpdataPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout NowPhoneLayout, @NonNull EditText edNewPhone,
      @NonNull EditText edNewSms, @NonNull LinearLayout edUdataPhoneLayout,
      @NonNull TextView newConfirm, @NonNull TextView newSendSms, @NonNull TextView phoneNow,
      @NonNull EditText secEdSms, @NonNull TextView secPhone, @NonNull TextView secSendSms,
      @NonNull LinearLayout secUpdataPhone, @NonNull TextView secUpdataPhoneBtn,
      @NonNull LayoutTitleBarBinding title, @NonNull TextView updataPhoneNow) {
    this.rootView = rootView;
    this.NowPhoneLayout = NowPhoneLayout;
    this.edNewPhone = edNewPhone;
    this.edNewSms = edNewSms;
    this.edUdataPhoneLayout = edUdataPhoneLayout;
    this.newConfirm = newConfirm;
    this.newSendSms = newSendSms;
    this.phoneNow = phoneNow;
    this.secEdSms = secEdSms;
    this.secPhone = secPhone;
    this.secSendSms = secSendSms;
    this.secUpdataPhone = secUpdataPhone;
    this.secUpdataPhoneBtn = secUpdataPhoneBtn;
    this.title = title;
    this.updataPhoneNow = updataPhoneNow;
  }

  /**
   * Returns the same LinearLayout that bind received as its root, typed narrowly so callers need
   * no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout parameters are not derived from
   * any container.
   */
  @NonNull
  public static ActivityUpdataPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdataPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent only supply layout parameters; attaching is done by hand
    // below so that the inflated root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.activity_updata_phone, parent, false);
    // When attachToParent is true, parent must be non-null because it receives addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's LinearLayout root, or the cast at the end throws
   * ClassCastException; a found child of the wrong widget class also throws ClassCastException at
   * its assignment.
   */
  @NonNull
  public static ActivityUpdataPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Only a break leads out of this labeled block to the throw below, so id holds the first
    // lookup that returned null; if both new_confirm and title were absent, the message would name
    // new_confirm because it is checked earlier.
    missingId: {
      id = R.id.Now_Phone_layout;
      LinearLayout NowPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (NowPhoneLayout == null) {
        break missingId;
      }

      id = R.id.ed_new_phone;
      EditText edNewPhone = ViewBindings.findChildViewById(rootView, id);
      if (edNewPhone == null) {
        break missingId;
      }

      id = R.id.ed_new_sms;
      EditText edNewSms = ViewBindings.findChildViewById(rootView, id);
      if (edNewSms == null) {
        break missingId;
      }

      id = R.id.ed_udata_phone_layout;
      LinearLayout edUdataPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (edUdataPhoneLayout == null) {
        break missingId;
      }

      id = R.id.new_confirm;
      TextView newConfirm = ViewBindings.findChildViewById(rootView, id);
      if (newConfirm == null) {
        break missingId;
      }

      id = R.id.new_send_sms;
      TextView newSendSms = ViewBindings.findChildViewById(rootView, id);
      if (newSendSms == null) {
        break missingId;
      }

      id = R.id.phone_now;
      TextView phoneNow = ViewBindings.findChildViewById(rootView, id);
      if (phoneNow == null) {
        break missingId;
      }

      id = R.id.sec_ed_sms;
      EditText secEdSms = ViewBindings.findChildViewById(rootView, id);
      if (secEdSms == null) {
        break missingId;
      }

      id = R.id.sec_phone;
      TextView secPhone = ViewBindings.findChildViewById(rootView, id);
      if (secPhone == null) {
        break missingId;
      }

      id = R.id.sec_send_sms;
      TextView secSendSms = ViewBindings.findChildViewById(rootView, id);
      if (secSendSms == null) {
        break missingId;
      }

      id = R.id.sec_updata_phone;
      LinearLayout secUpdataPhone = ViewBindings.findChildViewById(rootView, id);
      if (secUpdataPhone == null) {
        break missingId;
      }

      id = R.id.sec_updata_phone_btn;
      TextView secUpdataPhoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (secUpdataPhoneBtn == null) {
        break missingId;
      }

      id = R.id.title;
      // The included layout is found as a plain View and then wrapped; anything
      // LayoutTitleBarBinding.bind throws passes straight out before updata_phone_now is checked.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_title = LayoutTitleBarBinding.bind(title);

      id = R.id.updata_phone_now;
      TextView updataPhoneNow = ViewBindings.findChildViewById(rootView, id);
      if (updataPhoneNow == null) {
        break missingId;
      }

      return new ActivityUpdataPhoneBinding((LinearLayout) rootView, NowPhoneLayout, edNewPhone,
          edNewSms, edUdataPhoneLayout, newConfirm, newSendSms, phoneNow, secEdSms, secPhone,
          secSendSms, secUpdataPhone, secUpdataPhoneBtn, binding_title, updataPhoneNow);
    }
    // The String may reuse the label's name because Java keeps labels in a separate namespace;
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
