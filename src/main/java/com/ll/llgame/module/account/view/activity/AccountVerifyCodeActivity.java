/*
 * Lets the user confirm identity with an SMS code: it reads the target phone number from the
 * launching intent, shows a masked number, sends codes through the base activity and logs in with
 * the typed code. The result arrives later as a LoginResultEvent on EventBus, so the activity
 * registers in onCreate and unregisters in onDestroy; success closes the screen. Countdown
 * callbacks from the base class drive the resend button's text and enabled state.
 */
package com.ll.llgame.module.account.view.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ll.llgame.R;
import com.ll.llgame.databinding.ActivityAccountVerifyCodeBinding;
import com.ll.llgame.view.widget.GameInputView;

import app.common.StringUtils2;
import app.common.ToastUtil;
import app.game.core.account.event.login.LoginResultEvent;
import account.check.LoginManager;
import app.ad.config.UserInfoManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class AccountVerifyCodeActivity extends GPUserBaseActivity implements View.OnClickListener {
  /**
   * Number that codes are sent to and verified against; filled by loadPhoneNumber.
   */
  public String phoneNumber = "";

  public ActivityAccountVerifyCodeBinding binding;

  private void onResendClick(View v) {
    requestVerifyCode();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityAccountVerifyCodeBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    EventBus.getDefault().register(this);

    // Must run before any resend click, since requestVerifyCode reads phoneNumber.
    loadPhoneNumber();
    initViews();
  }

  public final void initViews() {
    binding.titleBar.setTitle("验证身份");
    binding.titleBar.setLeftImgOnClickListener(this);

    binding.codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
    binding.codeInput.setRightTextClickListener(v -> onResendClick(v));

    binding.codeInput.setDivider(8);

    // The tip masks the phone number from UserInfoManager, not the intent extra held in
    // phoneNumber, so the two can differ.
    binding.firstTextView.setText(getString(R.string.account_verify_tip,
        StringUtils2.maskPhone(UserInfoManager.getUserInfo().getPhoneNum())));
    binding.secondTextView.setOnClickListener(this);
  }

  public final void loadPhoneNumber() {
    // String.valueOf turns a missing extra into the text "null" rather than an empty string.
    phoneNumber = String.valueOf(getIntent().getStringExtra("phone_number"));
  }

  public final void requestVerifyCode() {
    sendSmsCode(false, phoneNumber, 110);
  }

  @Override
  public void onBackPressed() {
    // Once a code has been sent, back asks for confirmation instead of leaving.
    if (isSmsCodeSent()) {
      showConfirmDialog(null);
    } else {
      finish();
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
    case R.id.msg_layout_left_btn:
      onBackPressed();
      break;
    case R.id.tv_right_btn:
      if (TextUtils.isEmpty(binding.codeInput.getText())) {
        ToastUtil.show("验证码不能为空");
        return;
      }

      // A true return only means the request started; the loading state stays until
      // onLoginResultEvent arrives. False shows a generic toast.
      if (LoginManager.loginWithSmsCode(phoneNumber, binding.codeInput.getText())) {
        showLoading();
      } else {
        showDefaultToast();
      }
      break;
    default:
      break;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Delivered on the main thread, so it can finish or refresh the UI directly; null events are
   * ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onLoginResultEvent(LoginResultEvent eventResult) {
    if (eventResult == null) {
      return;
    }
    if (eventResult.isSuccess()) {
      finish();
    } else {
      onListRefresh();
    }
  }

  @Override
  public void onCountDownTick(int counter) {
    // Ticks arriving after the countdown has stopped are dropped, so they cannot disable the
    // button again.
    if (!isCountingDown()) {
      return;
    }
    GameInputView view = binding.codeInput;
    TextView textView = view.getRightTextView();
    textView.setTextColor(view.getResources().getColor(R.color.light_blue_2DA0FF));
    view.setRightTextEnabled(false);
    // The right text shows the retry label with the remaining counter and stays unclickable until
    // onCountDownFinish.
    view.setRightText(getString(R.string.get_verification_code_retry, counter));
  }

  @Override
  public void onCountDownFinish() {
    GameInputView view = binding.codeInput;
    TextView textView = view.getRightTextView();
    textView.setTextColor(view.getResources().getColor(R.color.light_blue_009EFF));
    view.setRightTextEnabled(true);
    view.setRightText(getString(R.string.reacquire_code));
  }
}
