/*
 * Runs one screen in two modes chosen by the intent's "type" extra: type 1 registers by phone
 * number and type 2 is the forgotten-password flow. readIntent sets currentType and
 * onlyPhoneRegister. initViews must follow it, because it reads both once to choose the titles and
 * which controls are visible. The verification code is requested through the input's right-side
 * text and checked with the next button; both pass 101 in mode 1 and 103 otherwise. The countdown
 * callbacks restyle that right-side text. Once a code has been sent, back and the
 * switch-to-name-registration button ask for confirmation first.
 */
package com.ll.llgame.module.account.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltevio.stat.report.StatReporter;
import com.ll.llgame.R;
import com.ll.llgame.common.navigation.AccountNavigator;
import com.ll.llgame.view.dialog.CommonDialog;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.GameInputView;

import config.RegisterConfig;

public class PhoneNumRegister_ForgetPassword_Activity extends AccountBaseActivity {

  @BindView(R.id.tv_title_tips)
  TextView mTitleTips;
  @BindView(R.id.activity_pnr_fp_title_bar)
  GPGameTitleBar mTitleBar;
  @BindView(R.id.activity_pnr_fp_phone_num)
  GameInputView mPhoneNum;
  @BindView(R.id.activity_pnr_fp_verified_code)
  GameInputView mVerifiedCode;
  @BindView(R.id.activity_fp_tips)
  TextView mFpTips;
  @BindView(R.id.activity_pnr_fp_user_agreement)
  TextView mUserAgreement;
  @BindView(R.id.activity_pnr_fp_protocol_root)
  LinearLayout mProtocolRoot;
  @BindView(R.id.activity_pnr_use_ll_user_id_register)
  TextView mPnrUseLLUserIdRegister;

  /**
   * 1 for phone registration, 2 for forgotten password; stays 1 when no extra is given.
   */
  public int currentType = 1;
  /**
   * When true, the button for switching to name registration is hidden, whatever the mode.
   */
  private boolean onlyPhoneRegister = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_phone_num_register_forget_password);
    ButterKnife.bind(this);

    readIntent();
    initViews();
  }

  private void initViews() {
    mTitleBar.setLeftImgAndClickListener(R.drawable.icon_black_back, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Event 2500 is reported only in registration mode. The arrow then goes through
        // onBackPressed below, so it also asks for confirmation once a code was sent.
        if (PhoneNumRegister_ForgetPassword_Activity.this.currentType == 1) {

          StatReporter.getInstance().getEventReporter().report(2500);
        }

        PhoneNumRegister_ForgetPassword_Activity.this.onBackPressed();
      }
    });

    mPhoneNum.setInputType(InputType.TYPE_CLASS_PHONE);
    initPhoneNumInput(mPhoneNum);

    // 获取验证码
    mVerifiedCode.setRightText(getString(R.string.register_get_verified_code_btn));
    mVerifiedCode.setRightTextClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Computed at click time: 101 in mode 1, and 103 for mode 2 or any other value. The
        // boolean argument tells the request whether this is registration.
        final int type = currentType == 1 ? 101 : 103;

        requestVerifiedCode(
            PhoneNumRegister_ForgetPassword_Activity.this.currentType == 1,
            mPhoneNum.getText(), type);
      }
    });
    // Types other than 1 and 2 fall through both branches and keep the layout's default texts and
    // visibility.
    if (currentType == 1) {
      mTitleTips.setText(R.string.register_register_by_phone_num_title);
      mFpTips.setVisibility(View.GONE);

      mProtocolRoot.setVisibility(View.VISIBLE);
      mPnrUseLLUserIdRegister.setVisibility(View.VISIBLE);
    } else if (currentType == 2) {
      mTitleTips.setText(R.string.login_forget_password_title);
      mFpTips.setVisibility(View.VISIBLE);
      mFpTips.setText(getString(R.string.login_forget_password_tips,
          getString(R.string.custom_service_qq)));

      mProtocolRoot.setVisibility(View.GONE);
      mPnrUseLLUserIdRegister.setVisibility(View.GONE);
    }

    // 只允许手机注册的情况
    if (onlyPhoneRegister) {
      mPnrUseLLUserIdRegister.setVisibility(View.GONE);
    }
  }

  private void readIntent() {
    Intent intent = getIntent();
    if (intent != null) {
      currentType = intent
          .getIntExtra("type", 1);
      onlyPhoneRegister = intent.getBooleanExtra(
          "INTENT_KEY_OF_ONLY_PHONE_REGISTER", false);
    }

    // The config can only turn onlyPhoneRegister on, never off. If RegisterConfig.currentId equals
    // any entry of onlyPhoneRegisterIds, the flag becomes true even when the intent passed false.
    // An empty array leaves the intent's value.
    for (int i = 0; i < RegisterConfig.onlyPhoneRegisterIds.length; i++) {
      if (RegisterConfig.currentId == RegisterConfig.onlyPhoneRegisterIds[i]) {
        onlyPhoneRegister = true;

        break;
      }
    }
  }

  @Override
  protected void showCountdown(int remain) {
    // Skips the update when the screen is no longer active, and the null check covers the field
    // having been cleared by unbind. Example: remain 30 formats gp_game_input_get_vcode_again with
    // 30 while the text is grey and disabled.
    if (isActive()) {
      if (mVerifiedCode != null) {
        // 灰色状态
        mVerifiedCode.getRightTextView().setTextColor(getResources().getColor(R.color.font_gray_ccc));
        mVerifiedCode.setRightTextEnabled(false);

        //剩余时间
        mVerifiedCode.setRightText(getString(R.string.gp_game_input_get_vcode_again, remain));
      }
    }
  }

  @Override
  protected void resetCountdown() {
    // Restores the blue, clickable right-side text with the get-again label. Unlike showCountdown,
    // there is only the null check here and no isActive check.
    if (mVerifiedCode != null) {
      mVerifiedCode.getRightTextView()
          .setTextColor(getResources().getColor(R.color.common_blue));
      mVerifiedCode.setRightTextEnabled(true);

      mVerifiedCode.setRightText(getString(R.string.login_get_verified_code_again));
    }
  }

  @Override
  protected void fillVerifiedCode(String code) {
    // Calls the base implementation first, then focuses the code field and writes the code into
    // it.
    super.fillVerifiedCode(code);

    if (mVerifiedCode != null) {
      mVerifiedCode.requestFocus();

      mVerifiedCode.setText(code);
    }
  }

  @Override
  public void onBackPressed() {
    // Once a code was sent, back shows the quit dialog with a null listener instead of leaving.
    if (isVerifiedCodeSent()) {
      showQuitDialog(null);
    } else {
      super.onBackPressed();
    }
  }

  @OnClick(R.id.activity_pnr_fp_btn_next)
  public void onClickBtnNext() {
    // Uses the same 101/103 mapping as the code request. In mode 1, event 2502 is reported after
    // the call regardless of the check's outcome.
    checkVerifiedCode(mPhoneNum.getText(), mVerifiedCode.getText(), (currentType == 1 ? 101 : 103));

    if (currentType == 1) {
      StatReporter.getInstance().getEventReporter().report(2502);
    }
  }

  @OnClick(R.id.activity_pnr_use_ll_user_id_register)
  public void onClickUserLLUserIdRegister() {
    // With a sent code, the switch waits for the dialog. Confirm clears the code state, dismisses,
    // opens name registration and finishes; cancel only dismisses. In mode 1, event 2501 below is
    // reported as soon as the button is tapped, before the dialog is answered.
    if (isVerifiedCodeSent()) {
      showQuitDialog(new CommonDialog.DialogButtonListener() {
        @Override
        public void onConfirm(Dialog dialog, Context context) {
          // 清除验证码状态
          clearVerifiedCodeState();

          dialog.dismiss();

          // 调整到注册界面
          AccountNavigator.startGuopanNameRegister(
              PhoneNumRegister_ForgetPassword_Activity.this);
          PhoneNumRegister_ForgetPassword_Activity.this.finish();
        }

        @Override
        public void onCancel(Dialog dialog, Context context) {
          dialog.dismiss();
        }
      });
    } else {
      AccountNavigator.startGuopanNameRegister(this);
      finish();
    }

    if (currentType == 1) {
      StatReporter.getInstance().getEventReporter().report(2501);
    }
  }

  @OnClick(R.id.activity_pnr_fp_user_agreement)
  public void onClickUserAgreement() {
    AccountNavigator.openUserAgreement(this);
  }
}
