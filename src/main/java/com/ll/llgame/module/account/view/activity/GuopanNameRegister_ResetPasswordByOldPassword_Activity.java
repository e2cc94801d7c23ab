/*
 * Drives one screen in two modes picked by the intent's "type" extra: type 1 registers an account
 * by name and password, and type 2 changes a password given the old one. onCreate binds the views,
 * reads the mode into currentType, applies the shared password input setup, and then reconfigures
 * the same three GameInputView fields, the title and the buttons for the chosen mode. The submit
 * button leads to one of two validators. Each checks the three fields in order and stops with a
 * toast at the first failure, handing valid input to registerByGuopanName or
 * resetPasswordByOldPassword. For any type other than 1 or 2 the layout stays as inflated and
 * submit does nothing.
 */
package com.ll.llgame.module.account.view.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltevio.stat.report.StatReporter;
import com.ll.llgame.R;
import com.ll.llgame.common.navigation.AccountNavigator;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.GameInputView;
import com.xxlib.utils.DisplayUtils;

public class GuopanNameRegister_ResetPasswordByOldPassword_Activity extends AccountBaseActivity {

  @BindView(R.id.tv_title_tips)
  TextView mTvTitleTips;
  @BindView(R.id.tv_pic)
  ImageView mTvPic;
  @BindView(R.id.reset_password_layout)
  RelativeLayout mResetPasswordLayout;
  @BindView(R.id.activity_ar_rpbop_title_bar)
  GPGameTitleBar mTitleBar;
  @BindView(R.id.activity_ar_rpbop_ll_id_old_password)
  GameInputView mLiuLiuIdOldPassword;
  @BindView(R.id.activity_ar_rpbop_password)
  GameInputView mPassword;
  @BindView(R.id.activity_ar_rpbop_password_confirm)
  GameInputView mPasswordConfirm;
  @BindView(R.id.activity_ar_rpbop_register_submit)
  TextView mRegisterSubmit;
  @BindView(R.id.activity_ar_tips)
  TextView mArTips;
  @BindView(R.id.activity_ar_use_phone_register)
  TextView mArUsePhoneRegister;

  /**
   * Screen mode: 1 for registration, 2 for changing the password. It defaults to 1 when the intent
   * is missing or has no "type" extra. The click handlers read it at click time, so stat events
   * and submit behaviour follow it.
   */
  private int currentType = 1;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_account_register_reset_password_by_old_password);
    // Binding must happen right after setContentView and before anything touches the @BindView
    // fields, which are null until then.
    ButterKnife.bind(this);

    // Must run before initViewsByType, which receives currentType as its argument; otherwise the
    // screen would always be set up as type 1.
    readIntentType();

    initViews();
    initViewsByType(currentType);
  }

  private void readIntentType() {
    Intent intent = getIntent();
    if (intent != null) {
      currentType = intent.getIntExtra("type", 1);
    }
  }

  private void initViews() {
    // The back arrow reports stat event 2504 only in registration mode, then behaves like the
    // system back key.
    mTitleBar.setLeftImgOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (currentType == 1) {
          StatReporter.getInstance().getEventReporter().report(2504);
        }

        onBackPressed();
      }
    });

    // Both new-password fields are masked in every mode. The first field's input type is set per
    // mode in initViewsByType, because it holds an account name in type 1 and the old password in
    // type 2.
    mPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    mPasswordConfirm.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

    initPasswordInput(mPassword);
    initPasswordInput(mPasswordConfirm);
  }

  /**
   * Reuses one layout for both modes. The first input is the account name in type 1 and the old
   * password in type 2, so hints, input types, margins and visible controls are all switched here.
   */
  private void initViewsByType(int type) {
    if (type == 1) {
      //国盘注册
      mTitleBar.setTitle("");

      mLiuLiuIdOldPassword.setHint(R.string.register_gp_id_hint);
      // Plain text so the account name shows as typed, unlike the masked password fields.
      mLiuLiuIdOldPassword.setInputType(InputType.TYPE_CLASS_TEXT);
      mPassword.setHint(R.string.register_password_hint);
      mPasswordConfirm.setHint(R.string.register_password_confirm_hint);

      initAccountInput(mLiuLiuIdOldPassword);

      mRegisterSubmit.setText(R.string.register_register);

      mArTips.setVisibility(View.VISIBLE);
      mArUsePhoneRegister.setVisibility(View.VISIBLE);

      // Without a LinkMovementMethod the TextView would not deliver taps to the ClickableSpan
      // appended below.
      mArTips.setMovementMethod(LinkMovementMethod.getInstance());
      mArTips.setText(R.string.register_agree_protocol_1);
      // The span covers the whole second string, from 0 to its length, and is appended after the
      // first string, so only the appended part opens the user agreement.
      SpannableString spannableString = new SpannableString(getString(R.string.register_agree_protocol_2));
      spannableString.setSpan(new ClickableSpan() {
        @Override
        public void onClick(View view) {
          AccountNavigator.openUserAgreement(GuopanNameRegister_ResetPasswordByOldPassword_Activity.this);
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
          textPaint.setColor(
              ContextCompat.getColor(GuopanNameRegister_ResetPasswordByOldPassword_Activity.this, R.color.common_blue));
          textPaint.setUnderlineText(false);
        }
      }, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      mArTips.append(spannableString);
    } else if (type == 2) {
      //国盘修改密码
      mTvTitleTips.setVisibility(View.GONE);
      mTvPic.setVisibility(View.GONE);
      mResetPasswordLayout
          .setBackgroundColor(getResources().getColor(R.color.dark_bg));

      mTitleBar.setTitle(R.string.gp_game_reset_password_title);

      mLiuLiuIdOldPassword.setHint(R.string.gp_game_input_origin_password);
      // The cast assumes the input view sits in a RelativeLayout; any other parent would throw
      // ClassCastException here and at the similar casts below.
      RelativeLayout.LayoutParams guopanReset1LayoutParams = (RelativeLayout.LayoutParams) mLiuLiuIdOldPassword
          .getLayoutParams();
      // Gives the old-password field a 10 dp top margin, converted to pixels, while the two fields
      // below have their margins zeroed.
      guopanReset1LayoutParams.setMargins(0, DisplayUtils.dip2px(this, 10),
          0, 0);
      mLiuLiuIdOldPassword.setLayoutParams(guopanReset1LayoutParams);
      mLiuLiuIdOldPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
      initPasswordInput(mLiuLiuIdOldPassword);
      RelativeLayout.LayoutParams guopanReset1EditTextLp = (RelativeLayout.LayoutParams) mLiuLiuIdOldPassword
          .getEditText().getLayoutParams();
      // The inner EditText params are edited in place during onCreate, before the first layout
      // pass, so the 15 dp left margin is picked up when the views are first measured.
      guopanReset1EditTextLp.leftMargin = DisplayUtils.dip2px(this, 15);

      mPassword.setHint(R.string.gp_game_input_new_password_hint);
      RelativeLayout.LayoutParams guopanReset2LayoutParams = (RelativeLayout.LayoutParams) mPassword.getLayoutParams();
      guopanReset2LayoutParams.setMargins(0, 0, 0, 0);
      mPassword.setLayoutParams(guopanReset2LayoutParams);
      RelativeLayout.LayoutParams guopanReset2EditTextLp = (RelativeLayout.LayoutParams) mPassword
          .getEditText().getLayoutParams();
      guopanReset2EditTextLp.leftMargin = DisplayUtils.dip2px(this, 15);

      mPasswordConfirm.setHint(R.string.gp_game_input_confirm_password);
      RelativeLayout.LayoutParams guopanReset3LayoutParams = (RelativeLayout.LayoutParams) mPasswordConfirm
          .getLayoutParams();
      guopanReset3LayoutParams.setMargins(0, 0, 0, 0);
      mPasswordConfirm.setLayoutParams(guopanReset3LayoutParams);
      RelativeLayout.LayoutParams guopanReset3EditTextLp = (RelativeLayout.LayoutParams) mPasswordConfirm
          .getEditText().getLayoutParams();
      guopanReset3EditTextLp.leftMargin = DisplayUtils.dip2px(this, 15);

      RelativeLayout.LayoutParams guopanLayoutParams = (RelativeLayout.LayoutParams) mRegisterSubmit
          .getLayoutParams();
      // In this mode the submit button gets 15 dp side margins and a 20 dp top margin.
      guopanLayoutParams.setMargins(DisplayUtils.dip2px(this, 15),
          DisplayUtils.dip2px(this, 20),
          DisplayUtils.dip2px(this, 15),
          0);
      mRegisterSubmit.setLayoutParams(guopanLayoutParams);
      mRegisterSubmit.setText(R.string.submit);

      mArTips.setVisibility(View.GONE);
      mArUsePhoneRegister.setVisibility(View.GONE);

    }
  }

  @OnClick(R.id.activity_ar_use_phone_register)
  public void onClickUserPhoneToRegister() {
    // Stat event 2505 is reported only in registration mode. In both modes this screen closes
    // after starting the phone registration screen.
    if (currentType == 1) {
      StatReporter.getInstance().getEventReporter().report(2505);
    }

    AccountNavigator.startPhoneNumRegister(this);
    finish();
  }

  @OnClick(R.id.activity_ar_rpbop_register_submit)
  public void onClickRegisterOrSubmit() {
    // In registration mode, event 2506 is reported on every tap after validateAndRegister returns,
    // whether or not validation passed.
    if (currentType == 1) {
      validateAndRegister();

      StatReporter.getInstance().getEventReporter().report(2506);
    } else if (currentType == 2) {
      validateAndResetPassword();
    }
  }

  /**
   * Checks the old password, the new password and the confirmation for emptiness, in that order,
   * and then checks that new and confirmation are equal. Each failure shows its own toast and
   * returns. The old password is never compared with the new one. Example: old "a", new "b",
   * confirm "c" passes all three empty checks and stops at password_not_same.
   */
  private void validateAndResetPassword() {
    String oldPassword = mLiuLiuIdOldPassword.getText();
    String password = mPassword.getText();
    String confirm = mPasswordConfirm.getText();

    if (TextUtils.isEmpty(oldPassword)) {
      showToast(R.string.origin_password_null_toast);

      return;
    }

    if (TextUtils.isEmpty(password)) {
      showToast(R.string.new_password_null_toast);

      return;
    }

    if (TextUtils.isEmpty(confirm)) {
      showToast(R.string.confirm_password_can_not_empty);

      return;
    }

    if (!password.equals(confirm)) {
      showToast(R.string.password_not_same);

      return;
    }

    // Argument order is the new password first, then the old password.
    resetPasswordByOldPassword(password, oldPassword);
  }

  /**
   * Same check sequence as validateAndResetPassword, but the first field is read as the account
   * name and the empty-field toasts differ. Equality uses String.equals, so a difference in case
   * or a trailing space counts as a mismatch.
   */
  private void validateAndRegister() {
    String account = mLiuLiuIdOldPassword.getText();
    String password = mPassword.getText();
    String confirm = mPasswordConfirm.getText();

    if (TextUtils.isEmpty(account)) {
      showToast(R.string.gp_user_login_empty_account_name);

      return;
    }

    if (TextUtils.isEmpty(password)) {
      showToast(R.string.password_can_not_empty);

      return;
    }

    if (TextUtils.isEmpty(confirm)) {
      showToast(R.string.confirm_password_can_not_empty);

      return;
    }

    if (!password.equals(confirm)) {
      showToast(R.string.password_not_same);

      return;
    }

    registerByGuopanName(account, password);
  }
}
