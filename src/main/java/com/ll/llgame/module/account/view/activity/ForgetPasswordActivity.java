/*
 * Drives the forgotten-password flow: the user types a phone number, requests an SMS code from the
 * second input's right-hand button and taps next, which hands phone and code to checkAndVerifyCode
 * in the base activity. The send and the verify calls both pass the value 103. A tappable tail of
 * the footer text opens the service agreement page; its span is created once in initViews and
 * released in onDestroy. Countdown callbacks switch the send button between a disabled retry label
 * and an enabled re-acquire label.
 */
package com.ll.llgame.module.account.view.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.ll.llgame.R;
import com.ll.llgame.databinding.ActivityForgetPasswordBinding;
import com.ll.llgame.view.widget.GameInputView;

import app.channel.ApiUrls;
import app.ad.config.ViewJumpManager;
import app.game.core.view.widget.PrivacyLinkSpan;
import app.analytics.Analytics;

public final class ForgetPasswordActivity extends GPUserBaseActivity implements View.OnClickListener {
  /**
   * Link span over the footer's tail; released in onDestroy.
   */
  public PrivacyLinkSpan agreementSpan;

  public ActivityForgetPasswordBinding binding;

  private void onSendCodeClick(View v) {
    // Reads the phone field at click time; the analytics event is reported after the send call.
    sendSmsCode(false, binding.inputView1.getText(), 103);
    Analytics.getInstance().getEventReporter().onEvent(2600);
  }

  /**
   * Opens the service URL in a web view with an empty title.
   */
  private void openServiceAgreement(View v) {
    ViewJumpManager.openWebView(this, "", ApiUrls.ApiPaths.getServiceUrl(), false, "", false);
    Analytics.getInstance().getEventReporter().onEvent(2602);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityForgetPasswordBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    initViews();
  }

  @Override
  public void setLightStatusBar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      View decorView = getWindow().getDecorView();
      decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      getWindow().setStatusBarColor(Color.WHITE);
    }
  }

  public final void initViews() {
    binding.titleBar.setTitleBarBackgroundColor(Color.WHITE);
    binding.titleBar.setLeftImgOnClickListener(this);

    // Phone keyboard, plus the base class length limit for the number field.
    binding.inputView1.setInputType(InputType.TYPE_CLASS_PHONE);
    limitPhoneLength(binding.inputView1);

    binding.inputView2.setRightText(getString(R.string.code_button_text));
    binding.inputView2.setRightTextClickListener(v -> onSendCodeClick(v));

    binding.textView1.setOnClickListener(this);

    SpannableString agreementSpannable = new SpannableString(getString(R.string.login_forget_text));
    if (agreementSpan == null) {
      agreementSpan = new PrivacyLinkSpan(getResources().getColor(R.color.light_blue_0D8EFF), false,
          view -> openServiceAgreement(view));
    }
    // Characters from index 9 to the end become the link; the offset is fixed against the string
    // resource, and a text shorter than 9 characters makes setSpan throw.
    agreementSpannable.setSpan(agreementSpan, 9, agreementSpannable.length(),
        Spannable.SPAN_INCLUSIVE_INCLUSIVE);

    TextView textView = binding.textView2;
    textView.setText(agreementSpannable);
    // Without LinkMovementMethod, the span would not receive clicks.
    textView.setMovementMethod(LinkMovementMethod.getInstance());
    textView.setVisibility(View.VISIBLE);
    textView.setHighlightColor(Color.TRANSPARENT);
  }

  public final void onNextClick() {
    String phoneNumber = binding.inputView1.getText();
    // Phone and code are read at click time and not checked here; validation is left to
    // checkAndVerifyCode.
    checkAndVerifyCode(phoneNumber, binding.inputView2.getText(), 103);
    Analytics.getInstance().getEventReporter().onEvent(2601);
  }

  @Override
  public void onBackPressed() {
    // After a code has been sent, back shows a confirmation dialog instead of leaving.
    if (isSmsCodeSent()) {
      showConfirmDialog(null);
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
    case R.id.msg_layout_left_btn:
      // The title bar back button finishes at once, without the confirmation dialog that
      // onBackPressed shows.
      finish();
      break;
    case R.id.btn_forget_next:
      onNextClick();
      break;
    default:
      break;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Release happens here rather than on back, so it also runs when the screen closes through
    // finish.
    if (agreementSpan != null) {
      agreementSpan.release();
    }
  }

  @Override
  public void onCountDownTick(int counter) {
    // Late ticks after the countdown has stopped are ignored.
    if (!isCountingDown()) {
      return;
    }
    GameInputView view = binding.inputView2;
    TextView textView = view.getRightTextView();
    textView.setTextColor(view.getResources().getColor(R.color.light_blue_2DA0FF));
    view.setRightTextEnabled(false);
    // Disables the button and shows the retry label with the remaining counter.
    view.setRightText(getString(R.string.get_verification_code_retry, counter));
  }

  @Override
  public void onCountDownFinish() {
    // Re-enables the button with the re-acquire label and a different blue.
    GameInputView view = binding.inputView2;
    TextView textView = view.getRightTextView();
    textView.setTextColor(view.getResources().getColor(R.color.light_blue_009EFF));
    view.setRightTextEnabled(true);
    view.setRightText(getString(R.string.reacquire_code));
  }
}
