/*
 * Shows the outcome screen after a payment. It reads an order number and a reward text from the
 * launching intent, puts a back button on the toolbar, and wires one view to open that order's
 * details and another to open a help page in a web view. The reward view is shown only when the
 * reward text is non-empty. In onCreate the binding is inflated before anything that uses it, and
 * the intent extras are read before the views that depend on them.
 */
package com.ll.llgame.module.exchange.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ll.llgame.R;
import com.ll.llgame.databinding.ActivityPayResultBinding;
import com.ll.llgame.view.activity.BaseActivity;

import app.ad.config.ViewJumpManager;
import app.channel.ApiUrls;

import kotlin.jvm.internal.Intrinsics;

public final class PayResultActivity extends BaseActivity {

  public ActivityPayResultBinding binding;

  public String orderNumber;
  public String orderReward;

  /**
   * The click handlers are static and take the activity as an argument; the lambdas in initToolbar
   * and initViews pass this activity in.
   */
  public static final void onBackButtonClick(PayResultActivity activity, View v) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    activity.onBackPressed();
  }

  public static final void onCopyOrderClick(PayResultActivity activity, View v) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    ViewJumpManager.openOrderFormDetail(activity.orderNumber);
  }

  public static final void onHelpClick(PayResultActivity activity, View v) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    ViewJumpManager.openWebView(activity, "", ApiUrls.helpUrl);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityPayResultBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    initToolbar();
    // This must run before initViews, which reads orderReward to decide whether to show it.
    // orderNumber is read only when the view is clicked.
    readIntentExtras();
    initViews();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // Both the toolbar back button and the system back key end up here, so both run the default
    // back handling and then open main tab 3.
    ViewJumpManager.openMainTab(this, 3);
  }

  public final void readIntentExtras() {
    Intent intent = getIntent();
    // A missing extra leaves its field null. initViews hides the reward view in that case, but a
    // null order number is passed as it is to openOrderFormDetail.
    orderNumber = intent.getStringExtra("INTENT_KEY_ORDER_NUMBER");
    orderReward = intent.getStringExtra("INTENT_KEY_ORDER_REWARD");
  }

  public final void initToolbar() {
    binding.titleBar.setTitle(getString(R.string.system_recharge));
    binding.titleBar.setLeftImgOnClickListener(R.drawable.ic_toolbar_back,
        (view) -> onBackButtonClick(PayResultActivity.this, view));
  }

  public final void initViews() {
    binding.textView2.setOnClickListener(v -> onCopyOrderClick(PayResultActivity.this, v));
    binding.textView3.setOnClickListener(v -> onHelpClick(PayResultActivity.this, v));
    // isEmpty is true for both null and "", so a missing reward sets textView1 to GONE, which also
    // frees its layout space.
    if (!TextUtils.isEmpty(orderReward)) {
      binding.textView1.setVisibility(View.VISIBLE);
      binding.textView1.setText(orderReward);
    } else {
      binding.textView1.setVisibility(View.GONE);
    }
  }
}
