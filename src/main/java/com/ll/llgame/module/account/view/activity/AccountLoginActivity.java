/*
 * Account-and-password login screen. onCreate inflates the view binding and registers with
 * EventBus; initViews2 then sets up the logo, inputs, bottom layout and agreement text. The
 * confirm click runs onLoginSuccess, which checks the two inputs and the agreement selection
 * before handing off to LoginManager. The outcome comes back as a LoginResultEvent on the main
 * thread, which closes the screen on success and notifies AccountManager. The static handlers take
 * the activity explicitly so they can be used as lambdas. They mostly report an analytics code,
 * open another page and dismiss the lazily built bottom-sheet menu.
 */
package com.ll.llgame.module.account.view.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ll.llgame.R;
import com.ll.llgame.databinding.ActivityAccountLoginBinding;
import com.ll.llgame.module.account.view.widget.LoginBottomLayout;

import app.common.ToastUtil;
import app.util.common.keyboard.ActivityHelper;
import app.util.common.prefs.PrefsUtil;
import account.check.LoginManager;
import app.client.core.module.common.event.AccountLoginResultEvent;
import app.game.core.account.event.login.LoginResultEvent;
import app.channel.ApiUrls;
import app.page.listener.AccountManager;
import app.ad.config.CloudSwitchManager;
import app.ad.config.ViewJumpManager;
import app.analytics.Analytics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账号登录
 */
public final class AccountLoginActivity extends LoginBaseActivity
    implements View.OnClickListener {

  /**
   * Null until showMoreDialog first runs. The handlers attached to views inside it dereference it,
   * which holds because those views only exist once it has been built.
   */
  public BottomSheetDialog bottomSheetDialog;

  /**
   * Inflated in onCreate; the event handlers and click handlers all read their inputs through it.
   */
  public ActivityAccountLoginBinding binding;


  @Override
  public void setLightStatusBar() {
    // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older devices keep their default
    // status bar. The call replaces every other system UI flag with this single one.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      View decor = getWindow().getDecorView();
      decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      getWindow().setStatusBarColor(Color.WHITE);
    }
  }

  @Override
  public void onSuccess() {
    super.onSuccess();
    // Refreshes the bottom layout's login button after the base class has handled success.
    binding.loginBottomLayout.updateLoginButton();
  }

  @Override
  public void onFailure() {
    super.onFailure();
  }

  @Override
  public void initViews() {
    initViews2();
  }

  @Override
  public void onLoginSuccess() {
    // passwordInput supplies the value held as hash and accountInput the value held as name. The
    // salt is looked up from hash before either value is validated.
    String hash = binding.passwordInput.getText();
    String name = binding.accountInput.getText();
    String salt = LoginManager.getSalt(hash);

    // The checks run in order: first input empty, then second input empty, then agreement icon not
    // selected. Each one shows a toast and returns before LoginManager is called.
    if (TextUtils.isEmpty(hash)) {
      showToastRes(R.string.account_nick_no);
      return;
    }

    if (TextUtils.isEmpty(name)) {
      showToastRes(R.string.account_phone_number);
      return;
    }

    boolean result;
    if (!binding.iconImage.isSelected()) {
      ToastUtil.showText("请查阅并确认《用户协议》和《隐私政策》");
      return;
    }
    // With a stored salt, registerAndLogin is used; otherwise loginWithUnity is used. A false
    // return means no request was started, so the default toast is shown instead of the loading
    // state.
    if (!TextUtils.isEmpty(salt)) {
      result = LoginManager.registerAndLogin(hash, name, salt);
      if (result) {
        showLoading();
      } else {
        showDefaultToast();
      }
    } else {
      result = LoginManager.loginWithUnity(hash, name);
      if (result) {
        showLoading();
      } else {
        showDefaultToast();
      }
    }
  }

  @Override
  public void onBackPressed() {
    // super is not called. The screen finishes itself, notifies AccountManager with code 22 and
    // closes the soft keyboard.
    finish();
    AccountManager.Companion.getInstance().notifyLoginResult(22);
    ActivityHelper.closeSoftInput(this);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.confirm_button:
        // The 2401 report is sent even when onLoginSuccess returned early because validation
        // failed.
        onLoginSuccess();
        Analytics.getInstance().getReporter().report(2401);
        break;
      case R.id.register_account_button:
        // Toggles the selected state of iconImage, which onLoginSuccess requires before it will
        // log in.
        binding.iconImage.setSelected(!binding.iconImage.isSelected());
        break;
      case R.id.fast_button:
        Analytics.getInstance().getReporter().report(2408);
        // The fast, more and problem branches each finish this screen after starting another flow.
        ViewJumpManager.openPhoneLogin(null);
        finish();
        break;
      case R.id.more_button:
        Analytics.getInstance().getReporter().report(2409);
        onSwitchAccountClick();
        finish();
        break;
      case R.id.tv_problem:
        openHelpPage();
        finish();
        break;
      default:
        break;
    }
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityAccountLoginBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    // Both @Subscribe methods depend on this registration, which lasts until onDestroy unregisters
    // it.
    EventBus.getDefault().register(this);
    Analytics.getInstance().getReporter()
        .report(2406);

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @SuppressWarnings("unused")
  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onLoginResultEvent(LoginResultEvent event) {
    // On success, the list is refreshed, a toast is shown, the screen closes and AccountManager
    // gets code 11. On failure, only error code 1035 opens the logout dialog, using the current
    // passwordInput text.
    if (event == null) {
      return;
    }
    if (event.isSuccess()) {
      onListRefresh();
      ToastUtil.showTextRes(R.string.account_login_success);
      finish();
      AccountManager.Companion.getInstance().notifyLoginResult(11);
      return;
    }
    //登录失败
    onListRefresh();
    if (event.getErrorCode() == 1035) {
      showLogoutDialog(binding.passwordInput.getText());
    }
  }


  public final void initViews2() {
    // CloudSwitchManager.exchangeVersion selects the logo, and in the switched case also the
    // password hint.
    if (!CloudSwitchManager.exchangeVersion) {
      binding.logoImage.setImageResource(R.drawable.common_smallball);
    } else {
      binding.logoImage.setImageResource(R.drawable.login_ic_liverpool_avatar);
      binding.passwordInput.setHint(getString(R.string.account_liverpool_pwd));
    }

    LoginBottomLayout.BottomConfig config = new LoginBottomLayout.BottomConfig();
    // The bottom layout receives login type 100002 and this activity through its config.
    config.setLoginType(100002);
    config.setActivity(this);
    binding.loginBottomLayout.setData(config);
    binding.titleBar.setLeftImage(
        R.drawable.common_title_back, v -> onBackClick(AccountLoginActivity.this, v));
    binding.titleBar.setTitleBarBackgroundColor(getResources().getColor(android.R.color.white));

    // accountInput masks its text. Its right-hand "获取帮助" label opens the more dialog through
    // onHelpInputClick.
    binding.accountInput.setInputType(
        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    binding.accountInput.setRightText("获取帮助");
    binding.accountInput.setRightTextClickListener(
        v -> onHelpInputClick(AccountLoginActivity.this, v));
    // The nick-length limit goes on passwordInput and the password-length limit on accountInput,
    // matching how onLoginSuccess reads the two fields.
    limitNickLength(binding.passwordInput);
    limitPasswordLength(binding.accountInput);
    // Prefills passwordInput from the "REGISTER_CUR_ACCOUNT" preference and puts the cursor after
    // the last character.
    String phoneNumber = PrefsUtil.getString("REGISTER_CUR_ACCOUNT", "");
    if (!TextUtils.isEmpty(phoneNumber)) {
      binding.passwordInput.setText(phoneNumber);
      binding.passwordInput.getEditText().setSelection(phoneNumber.length());
    }
    // Letting the scroll view take focus before its children, and then requesting focus on
    // passwordInput, makes that input the focused view when the screen opens.
    binding.scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
    binding.scrollView.setFocusable(true);
    binding.scrollView.setFocusableInTouchMode(true);
    binding.passwordInput.requestFocus();
    binding.titleText.setOnClickListener(this);
    binding.iconImage.setOnClickListener(this);
    // LinkMovementMethod is needed for clickable spans in the agreement text to receive taps. The
    // transparent highlight hides the pressed-link background.
    SpannableString spannableString = getAgreementText();
    binding.subtitleText.setText(spannableString);
    binding.subtitleText.setMovementMethod(LinkMovementMethod.getInstance());
    binding.subtitleText.setHighlightColor(Color.TRANSPARENT);
  }


  public final void showMoreDialog() {
    // The dialog is built and its listeners are attached only once; later calls reuse it.
    if (bottomSheetDialog == null) {
      bottomSheetDialog = new BottomSheetDialog(this);
      bottomSheetDialog.setContentView(R.layout.dialog_more);
      // Restyles the sheet's internal design_bottom_sheet container with a custom background when
      // the window is available.
      if (bottomSheetDialog.getWindow() != null) {
        View view = bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet);
        view.setBackgroundResource(R.drawable.special_bottom_sheet_bg);
      }
      TextView hideCurrentAccountInThisDeviceView =
          bottomSheetDialog.findViewById(R.id.hide_current_account_in_this_device);
      if (hideCurrentAccountInThisDeviceView != null) {
        hideCurrentAccountInThisDeviceView.setOnClickListener(v -> onPrivacyClick(
            AccountLoginActivity.this, v));
      }
      TextView forgetPasswordView = bottomSheetDialog.findViewById(R.id.forget_password);
      if (forgetPasswordView != null) {
        forgetPasswordView.setOnClickListener(v -> onLogoutClick(AccountLoginActivity.this,
            v));
      }
      TextView helpView = bottomSheetDialog.findViewById(R.id.help);
      if (helpView != null) {
        helpView.setOnClickListener(v -> onHelpClick(AccountLoginActivity.this, v));
      }
      TextView cancelView = bottomSheetDialog.findViewById(R.id.cancel);
      if (cancelView != null) {
        cancelView.setOnClickListener(v -> {
          onDialogCancelClick(AccountLoginActivity.this, v);
        });
      }
    }
    // Skipping show() while the dialog is already visible avoids a second show call on repeated
    // taps.
    if (!bottomSheetDialog.isShowing()) {
      bottomSheetDialog.show();
    }
  }

  public static final void onLogoutClick(AccountLoginActivity activity,
      View v) {
    // Opens the forget-password page, reports 2405 and dismisses the menu.
    ViewJumpManager.instance.openForgetPassword(activity);
    Analytics.getInstance().getReporter().report(2405);
    activity.bottomSheetDialog.dismiss();
  }

  public static final void onHelpClick(AccountLoginActivity activity,
      View v) {
    activity.bottomSheetDialog.dismiss();
    // Opens the help page with the title "登录帮助" using the tapped view's context.
    ViewJumpManager.openHelpPage(v.getContext(), "登录帮助");
    Analytics.getInstance().getReporter().report(2411);
  }

  public static final void onDialogCancelClick(AccountLoginActivity activity,
      View v) {
    activity.bottomSheetDialog.dismiss();
  }

  public static final void onBackClick(AccountLoginActivity activity,
      View v) {
    Analytics.getInstance().getReporter().report(2400);
    // Reports 2400 and then follows the same path as the system back key.
    activity.onBackPressed();
  }

  public static final void onHelpInputClick(AccountLoginActivity activity,
      View v) {
    activity.showMoreDialog();
    Analytics.getInstance().getReporter().report(2410);
  }

  public static final void onPrivacyClick(AccountLoginActivity activity,
      View v) {
    // Opens the privacy URL in a web view, reports 2404 and closes the menu. It is attached to the
    // hide-current-account entry.
    ViewJumpManager.openWebView(activity, "",
        ApiUrls.ApiPaths.getPrivacyUrl(), false, "", false);
    Analytics.getInstance().getReporter().report(2404);
    activity.bottomSheetDialog.dismiss();
  }

  @SuppressWarnings("unused")
  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onLoginResultEvent(AccountLoginResultEvent event) {
    if (event == null) {
      return;
    }
    // Any AccountLoginResultEvent clears accountInput, whatever its content.
    binding.accountInput.setText("");
  }
}
