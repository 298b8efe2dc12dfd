/*
 * Builds the reward rules screen's view tree and exposes six of its views plus the title binding.
 * Both inflate methods create the tree from R.layout.activity_reward_rules and hand its root to
 * bind. bind resolves first_rule, kefu, rules_layout, rules_text, six_rule and then title, in that
 * order. It builds the object only when every lookup succeeds, and otherwise throws on the first
 * missing one.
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

public final class ActivityRewardRulesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView firstRule;

  @NonNull
  public final TextView kefu;

  @NonNull
  public final LinearLayout rulesLayout;

  @NonNull
  public final TextView rulesText;

  @NonNull
  public final TextView sixRule;

  @NonNull
  public final LayoutTitleBarBinding title;

  /**
   * Does no checking of its own; a direct call can store nulls that bind would never let through.
   */
  public ActivityRewardRulesBinding(@NonNull LinearLayout rootView, @NonNull TextView firstRule,
      @NonNull TextView kefu, @NonNull LinearLayout rulesLayout, @NonNull TextView rulesText,
      @NonNull TextView sixRule, @NonNull LayoutTitleBarBinding title) {
    this.rootView = rootView;
    this.firstRule = firstRule;
    this.kefu = kefu;
    this.rulesLayout = rulesLayout;
    this.rulesText = rulesText;
    this.sixRule = sixRule;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here, then calling addView by hand, keeps inflation the same whether or not the
    // view is attached.
    View root = inflater.inflate(R.layout.activity_reward_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardRulesBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so a missing view can be named in the exception.
    int id;
    // For example, if six_rule is absent, the break leaves id equal to R.id.six_rule. The title is
    // then never looked up, and the message names six_rule.
    missingId: {
      id = R.id.first_rule;
      TextView firstRule = ViewBindings.findChildViewById(rootView, id);
      if (firstRule == null) {
        break missingId;
      }

      id = R.id.kefu;
      TextView kefu = ViewBindings.findChildViewById(rootView, id);
      if (kefu == null) {
        break missingId;
      }

      id = R.id.rules_layout;
      LinearLayout rulesLayout = ViewBindings.findChildViewById(rootView, id);
      if (rulesLayout == null) {
        break missingId;
      }

      id = R.id.rules_text;
      TextView rulesText = ViewBindings.findChildViewById(rootView, id);
      if (rulesText == null) {
        break missingId;
      }

      id = R.id.six_rule;
      TextView sixRule = ViewBindings.findChildViewById(rootView, id);
      if (sixRule == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title binding is created last, so a failure in any earlier lookup never reaches
      // LayoutTitleBarBinding.bind.
      LayoutTitleBarBinding binding_title = LayoutTitleBarBinding.bind(title);

      // The cast assumes the inflated root is a LinearLayout; any other root type throws
      // ClassCastException at this point.
      return new ActivityRewardRulesBinding((LinearLayout) rootView, firstRule, kefu, rulesLayout,
          rulesText, sixRule, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
