/*
 * Binds one order-record row with ten required text views: status, account, platform, order
 * number, copy and confirm buttons, amounts and time. inflate creates the row from
 * item_recharge_record_list and passes it to bind. bind looks up each child in a fixed order and
 * throws at the first one absent; otherwise it hands all ten to the constructor in field order.
 * Callers fill the texts and attach click handlers through the public final fields.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.zkc.R;

/**
 * Binding for R.layout.item_recharge_record_list: one recharge order with its status, account,
 * platform, order number (with copy button), amounts, time and a recharge-again button.
 */
public final class ItemRechargeRecordListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView copy;

  @NonNull
  public final TextView gameMoney;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final TextView platformName;

  @NonNull
  public final TextView rechargeStatus;

  @NonNull
  public final TextView rechargeTime;

  @NonNull
  public final TextView userNum;

  /**
   * The parameter order must match the call in bind exactly. All ten share the TextView type, so
   * swapping two arguments still compiles but wires the wrong view to a field.
   */
  public ItemRechargeRecordListBinding(@NonNull LinearLayout rootView, @NonNull TextView confirm, @NonNull TextView copy,
      @NonNull TextView gameMoney, @NonNull TextView gameName, @NonNull TextView money,
      @NonNull TextView orderNum, @NonNull TextView platformName, @NonNull TextView rechargeStatus,
      @NonNull TextView rechargeTime, @NonNull TextView userNum) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.copy = copy;
    this.gameMoney = gameMoney;
    this.gameName = gameName;
    this.money = money;
    this.orderNum = orderNum;
    this.platformName = platformName;
    this.rechargeStatus = rechargeStatus;
    this.rechargeTime = rechargeTime;
    this.userNum = userNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the row itself rather than parent, and bind
    // needs the row as its root.
    View root = inflater.inflate(R.layout.item_recharge_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeRecordListBinding bind(@NonNull View rootView) {
    // id names the first required view that is missing.
    int id;
    // The lookup order is confirm, copy, game_money, game_name, money, order_num, platform_name,
    // recharge_status, recharge_time, user_num. Only the first absent one is reported.
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.game_money;
      TextView gameMoney = ViewBindings.findChildViewById(rootView, id);
      if (gameMoney == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      // Example: a layout lacking both order_num and user_num fails here, after five successful
      // lookups, and the exception names order_num.
      id = R.id.order_num;
      TextView orderNum = ViewBindings.findChildViewById(rootView, id);
      if (orderNum == null) {
        break missingId;
      }

      id = R.id.platform_name;
      TextView platformName = ViewBindings.findChildViewById(rootView, id);
      if (platformName == null) {
        break missingId;
      }

      id = R.id.recharge_status;
      TextView rechargeStatus = ViewBindings.findChildViewById(rootView, id);
      if (rechargeStatus == null) {
        break missingId;
      }

      id = R.id.recharge_time;
      TextView rechargeTime = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTime == null) {
        break missingId;
      }

      // This is the last check; passing it means all ten children exist.
      id = R.id.user_num;
      TextView userNum = ViewBindings.findChildViewById(rootView, id);
      if (userNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException for any root that is not a LinearLayout. If an earlier
      // lookup failed, no binding is built at all.
      return new ItemRechargeRecordListBinding((LinearLayout) rootView, confirm, copy, gameMoney, gameName,
          money, orderNum, platformName, rechargeStatus, rechargeTime, userNum);
    }
    // The resource name goes into the message instead of the raw integer, so the missing child can
    // be identified from the log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
