/*
 * Runs the phone-number plus SMS-code login screen. onCreate inflates the binding and registers
 * with EventBus, and initViews builds the page through setupContent. Both login buttons lead to
 * onLoginSuccess, which checks the phone, the code and the agreement checkbox before calling
 * LoginManager.loginWithSmsCode. The login outcome comes back as a LoginResultEvent, which
 * finishes the page on success. The countdown callbacks switch the code field's "get code" text
 * between a disabled countdown and an enabled state, and a back press after a code was sent asks
 * for confirmation first.
 */
package com.ll.llgame.module.account.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ScrollView;

import com.ll.llgame.R;
import com.ll.llgame.databinding.ActivityPhoneVerifyCodeLoginBinding;
import com.ll.llgame.module.account.view.widget.LoginBottomLayout;
import com.ll.llgame.view.widget.GameInputView;

import app.common.StringUtils;
import app.common.ToastUtil;
import app.util.common.keyboard.ActivityHelper;
import app.util.common.prefs.PrefsUtil;
import account.check.LoginManager;
import app.game.core.account.event.login.LoginResultEvent;
import app.page.listener.AccountManager;
import app.ad.config.CloudSwitchManager;
import app.ad.config.ViewJumpManager;
import app.dialog.DialogParams;
import app.game.core.view.widget.PrivacyLinkSpan;
import app.analytics.Analytics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class PhoneVerifyCodeLoginActivity extends LoginBaseActivity implements View.OnClickListener {
    /**
     * Assigned in onCreate; every other method reads it, so none of them may run before onCreate.
     */
    public ActivityPhoneVerifyCodeLoginBinding binding;


    /**
     * Created at most once in setupContent and released in onDestroy, so the help link keeps one
     * span for the activity's lifetime.
     */
    public PrivacyLinkSpan linkSpan;


    @Override
    public void setLightStatusBar() {
        // The light status bar flag needs API 23; on older devices the status bar is left
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    @Override
    public void onSuccess() {
        super.onSuccess();
        // After the base class handles the success, the bottom layout redraws its login button.
        binding.app.updateLoginButton();
    }

    @Override
    public void onFailure() {
        super.onFailure();
    }

    @Override
    public void initViews() {
        setupContent();
    }

    /**
     * Despite its name, this submits the login: it checks phone, then code, then the agreement
     * checkbox, and stops at the first failure with a toast. A true result from loginWithSmsCode
     * only shows loading, because the real outcome arrives later in onLoginResultEvent; false
     * shows the default toast.
     */
    @Override
    public void onLoginSuccess() {
        Analytics.getInstance().getTracker().report(2423);
        String phone = binding.iptPhoneNumber.getText();
        String code = binding.vPhoneVerifyCode.getText();
        if (TextUtils.isEmpty(phone)) {
            showToastRes(R.string.please_input_phone);
        } else if (TextUtils.isEmpty(code)) {
            showToastRes(R.string.please_input_sms_code);
        } else {
            // The checkbox's selected state records agreement consent; without it the toast asks
            // the user to read and confirm the user agreement and privacy policy, and no request
            // is made.
            if (!binding.ivPhoneVerifyCodeLogin.isSelected()) {
                ToastUtil.show("请查阅并确认《用户协议》和《隐私政策》");
                return;
            }
            if (LoginManager.loginWithSmsCode(phone, code)) {
                showLoading();
            } else {
                showDefaultToast();
            }
        }
    }

    /**
     * Leaving after a code was sent goes through the confirm dialog instead; otherwise it
     * finishes, reports result 22 to AccountManager (the same value as the dialog's exit path) and
     * closes the keyboard.
     */
    @Override
    public void onBackPressed() {
        Analytics.getInstance().getTracker().report(2421);
        if (isSmsCodeSent()) {
            showExitConfirmDialog();
            return;
        }
        finish();
        AccountManager.Companion.getInstance().notifyLoginResult(22);
        ActivityHelper.closeSoftInput(this);
    }

    /**
     * Receives clicks both from the bottom layout, which gets this listener through its config in
     * setupContent, and from the page's own views; the two login ids share one submission path.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.first_text:
                onSwitchAccountClick();
                finish();
                Analytics.getInstance().getTracker().report(2428);
                break;
            case R.id.iv_phone_verify_code_login:
                // Toggles consent and reports a different analytics event for checking and
                // unchecking.
                binding.ivPhoneVerifyCodeLogin.setSelected(!binding.ivPhoneVerifyCodeLogin.isSelected());
                if (binding.ivPhoneVerifyCodeLogin.isSelected()) {
                    Analytics.getInstance().getTracker().report(2426);
                } else {
                    Analytics.getInstance().getTracker().report(2425);
                }
                break;
            case R.id.right_icon:
                ViewJumpManager.openMainOrMaJia(null);
                finish();
                Analytics.getInstance().getTracker().report(2427);
                break;
            case R.id.first_text_corner:
                openHelpPage();
                finish();
                Analytics.getInstance().getTracker().report(2429);
                break;
            case R.id.btn_login:
            case R.id.btn_phone_verify_code_login:
                onLoginSuccess();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhoneVerifyCodeLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Paired with the unregister in onDestroy, so the bus does not keep delivering events to a
        // destroyed activity.
        EventBus.getDefault().register(this);
        Analytics.getInstance().getTracker().report(2420);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (linkSpan != null) {
            linkSpan.release();
        }
    }

    /**
     * Delivered on the main thread, so it may touch views directly. Success refreshes, toasts,
     * finishes and reports 11; failure refreshes, and only error code 1035 also opens the logout
     * dialog with the typed phone number.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLoginResultEvent(LoginResultEvent event) {
        if (event == null) {
            return;
        }
        if (event.isSuccess()) {
            onListRefresh();
            ToastUtil.showRes(R.string.login_successful);
            finish();
            AccountManager.Companion.getInstance().notifyLoginResult(11);
        } else {
            onListRefresh();
            if (event.getErrorCode() == 1035) {
                showLogoutDialog(binding.iptPhoneNumber.getText());
            }
        }
    }


    public final void setupContent() {
        // exchangeVersion chooses the captcha image here, and further down it also unchecks
        // consent and hides the help line.
        if (!CloudSwitchManager.exchangeVersion) {
            binding.captchaImageView.setImageResource(R.drawable.image_captcha_login);
        } else {
            binding.captchaImageView.setImageResource(R.drawable.image_captcha_login_switch);
        }
        LoginBottomLayout.BottomConfig config = new LoginBottomLayout.BottomConfig();
        config.setLoginType(100001);
        config.setClickListener(this);
        binding.app.setData(config);
        // Restores the stored phone number, if any, and puts the cursor after its last digit.
        String account = PrefsUtil.getString("PHONE_VERIFY_CODE_ACCOUNT", "");
        binding.titleBar.setTitleBarBackgroundColor(getResources().getColor(android.R.color.white));
        binding.titleBar.setLeftImg(R.drawable.navbar_back_black, v -> onBackPressed());

        limitPhoneLength(binding.iptPhoneNumber);
        binding.iptPhoneNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.vPhoneVerifyCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        if (StringUtils.isNotEmpty(account)) {
            binding.iptPhoneNumber.setText(account);
            binding.iptPhoneNumber.getEditText().setSelection(account.length());
        }
        // Lets the ScrollView take focus itself before its children do.
        binding.svScrollView.setDescendantFocusability(ScrollView.FOCUS_BEFORE_DESCENDANTS);
        binding.svScrollView.setFocusable(true);
        binding.svScrollView.setFocusableInTouchMode(true);

        // The code field's right text acts as the send button; it needs consent and sends to
        // whatever phone number is currently typed.
        binding.vPhoneVerifyCode.setRightTextClickListener(v -> {
            if (!binding.ivPhoneVerifyCodeLogin.isSelected()) {
                ToastUtil.show("请查阅并确认《用户协议》和《隐私政策》");
            } else {
                Analytics.getInstance().getTracker().report(2422);
                sendSmsCode(true, binding.iptPhoneNumber.getText(), 108);
            }
        });
        binding.iptPhoneNumber.requestFocus();
        binding.btnPhoneVerifyCodeLogin.setOnClickListener(this);
        binding.ivPhoneVerifyCodeLogin.setOnClickListener(this);
        // When exchangeVersion is on, consent always starts unchecked; otherwise the cloud
        // protocolCheck flag sets the starting state.
        if (CloudSwitchManager.exchangeVersion) {
            binding.ivPhoneVerifyCodeLogin.setSelected(false);
        } else {
            binding.ivPhoneVerifyCodeLogin.setSelected(CloudSwitchManager.protocolCheck);
        }

        SpannableString spanUserAgree = getAgreementText();
        binding.privacyTv.setText(spanUserAgree);
        // LinkMovementMethod is what makes the clickable spans respond to taps, and the
        // transparent highlight keeps a tapped link from showing a colored background.
        binding.privacyTv.setMovementMethod(LinkMovementMethod.getInstance());
        binding.privacyTv.setHighlightColor(Color.TRANSPARENT);

        String strHelp = "未注册手机验证后自动注册登录，海外手机请联系客服";
        SpannableString spanHelp = new SpannableString(strHelp);
        // Reused if setupContent runs again, so onDestroy releases the only span that was made.
        if (linkSpan == null) {
            linkSpan = new PrivacyLinkSpan(getResources().getColor(R.color.common_blue_color), false, v -> {
                ViewJumpManager.openHelpPage(PhoneVerifyCodeLoginActivity.this, "手机号登录");
            });
        }
        // The help string is 24 characters long, so the span from index 22 to 24 covers only its
        // last two characters, "客服" (customer service), and only they open the help page.
        spanHelp.setSpan(linkSpan, 22, strHelp.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        binding.servicesTv.setText(spanHelp);
        binding.servicesTv.setMovementMethod(LinkMovementMethod.getInstance());
        binding.servicesTv.setHighlightColor(Color.TRANSPARENT);

        if (CloudSwitchManager.exchangeVersion) {
            binding.servicesTv.setVisibility(View.GONE);
        }

    }

    /**
     * The isCountingDown guard stops a late tick from putting countdown text back after the timer
     * has stopped; while it runs, the button is gray, disabled and shows the seconds left.
     */
    @Override
    public void onCountDownTick(int secondsRemaining) {
        if (!isCountingDown()) {
            return;
        }
        // Update UI with remaining seconds
        GameInputView codeInput = binding.vPhoneVerifyCode;
        codeInput.getRightTextView().setTextColor(codeInput.getResources().getColor(R.color.text_color_gray));
        codeInput.setRightTextEnabled(false);
        codeInput.setRightText(getString(R.string.resend_sms_with_remaining, secondsRemaining));
    }

    /**
     * Turns the code button back to the enabled blue "get code" state so a new code can be
     * requested.
     */
    @Override
    public void onCountDownFinish() {
        // Reset to normal state
        GameInputView codeInput = binding.vPhoneVerifyCode;
        codeInput.getRightTextView().setTextColor(codeInput.getResources().getColor(R.color.common_blue_color));
        codeInput.setRightTextEnabled(true);
        codeInput.setRightText(getString(R.string.get_sms_code));
    }

    /**
     * Shows a confirm dialog before leaving the page.
     */
    public final void showExitConfirmDialog() {
        // The positive path stops the countdown before finishing so no tick touches the views
        // afterwards, then exits the same way as a plain back press.
        DialogParams.DialogButtonListener listener = new DialogParams.DialogButtonListener() {
            @Override
            public void onPositiveClick(Dialog dialog, Context context) {
                // User confirmed to exit
                stopCountDown();
                dialog.dismiss();
                finish();
                AccountManager.Companion.getInstance().notifyLoginResult(22);
                ActivityHelper.closeSoftInput(PhoneVerifyCodeLoginActivity.this);
            }

            @Override
            public void onNegativeClick(Dialog dialog, Context context) {
                // User wants to continue login
                dialog.dismiss();
            }
        };
        showDialog(getString(R.string.dialog_confirm_quit_login_title),
                getString(R.string.dialog_confirm_quit_login_msg),
                getString(R.string.dialog_confirm_quit_login_go_continue),
                getString(R.string.dialog_confirm_quit_login_btn_give_up),
                listener);
    }
}
