/*
 * Sets or changes the account password. onCreate inflates the binding, sets up the title bar, then
 * lets setupInputs pick fields by whether the user has a phone number: with one, an SMS code is
 * sent to it; without one, the old password is asked for. submitResetPassword validates the inputs
 * and passes them to one of three base-class calls, chosen by the intent's "type" extra and the
 * phone check. The countdown callbacks only change the code field's label and color.
 */
package com.ll.llgame.module.account.view.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.ll.llgame.R;
import com.ll.llgame.databinding.ActivityResetPasswordBinding;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.GameInputView;

import app.common.StringUtils2;
import account.validate.PasswordChecker;
import app.ad.config.UserInfoManager;

public final class ResetPassWordActivity extends GPUserBaseActivity implements View.OnClickListener {

    /**
     * Assigned in onCreate before initUi and setupInputs, which both depend on it.
     */
    public ActivityResetPasswordBinding binding;



    public final void initTitleBar() {
        GPGameTitleBar titleBar = binding.resetPasswordTitleBar;
        titleBar.setTitle(R.string.reset_password_title);
        // The back icon's click reaches the left_icon case of onClick, which finishes the page.
        titleBar.setLeftImgOnClickListener(this);
    }

    public final void initUi() {
        initTitleBar();
    }

    public final void setupInputs() {
        // A stored phone number selects the SMS flow: the old password field is hidden and the
        // masked number is shown.
        if (!TextUtils.isEmpty(UserInfoManager.getUserInfo().getPhoneNum())) {
            binding.resetPasswordOld.setVisibility(View.GONE);
            binding.resetPasswordPhone.setText(getString(R.string.sms_to_phone, StringUtils2.maskPhone(UserInfoManager.getUserInfo().getPhoneNum())));
            // Reads the phone number again at click time and sends the code with flag false and
            // type 103.
            binding.resetPasswordSmsCode.setRightTextClickListener(v -> {
                String phoneNum;
                if (TextUtils.isEmpty(UserInfoManager.getUserInfo().getPhoneNum())) {
                    phoneNum = binding.resetPasswordPhone.getText().toString();
                } else {
                    phoneNum = UserInfoManager.getUserInfo().getPhoneNum();
                }
                sendSmsCode(false, phoneNum, 103);
            });
        } else {
            // Combining the text class with the password variation hides the typed characters.
            binding.resetPasswordOld.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            binding.resetPasswordPhone.setVisibility(View.GONE);
            binding.resetPasswordSmsCode.setVisibility(View.GONE);
            limitPasswordLength(binding.resetPasswordOld);
        }
        binding.resetPasswordNew.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        binding.resetPasswordConfirm.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        binding.resetPasswordConfirm.setDivider(View.GONE);
        limitPasswordLength(binding.resetPasswordNew);
        limitPasswordLength(binding.resetPasswordConfirm);

        binding.resetBtnSubmit.setOnClickListener(this);
    }

    /**
     * Checks the SMS code or old password first, then both new fields, their equality and
     * PasswordChecker, and stops at the first failure with a toast.
     */
    public final void submitResetPassword() {
        String password = binding.resetPasswordOld.getText();
        String newPsw1 = binding.resetPasswordNew.getText();
        String newPsw2 = binding.resetPasswordConfirm.getText();
        if (!TextUtils.isEmpty(UserInfoManager.getUserInfo().getPhoneNum())) {
            // Trimming makes a code of spaces only count as empty.
            if (TextUtils.isEmpty(binding.resetPasswordSmsCode.getText().trim())) {
                showToastRes(R.string.sms_code_empty_tip);
                return;
            }
        } else if (TextUtils.isEmpty(password)) {
            showToastRes(R.string.please_input_original_password);
            return;
        }
        if (TextUtils.isEmpty(newPsw1)) {
            showToastRes(R.string.intput_new_psw_please);
        } else if (TextUtils.isEmpty(newPsw2)) {
            showToastRes(R.string.intput_renew_psw_please);
        } else if (!newPsw1.equals(newPsw2)) {
            showToastRes(R.string.psw_devermine_not_equal);
        } else if (!PasswordChecker.isValid(newPsw1)) {
            showToastRes(R.string.psw_length_limit);
        } else {
            // A missing extra reads as 0, so only an explicit type 4 goes to changePassword with
            // the phone and code.
            int type = getIntent().getIntExtra("type", 0);
            if (type == 4) {
                changePassword(newPsw1, UserInfoManager.getUserInfo().getPhoneNum(), binding.resetPasswordSmsCode.getText().trim());
            } else {
                // Any other type uses setInitialPassword when a phone exists, and otherwise
                // setPasswordWithCode with the new and old passwords.
                if (!TextUtils.isEmpty(UserInfoManager.getUserInfo().getPhoneNum())) {
                    setInitialPassword(newPsw1, UserInfoManager.getUserInfo().getPhoneNum(), binding.resetPasswordSmsCode.getText().trim());
                } else {
                    setPasswordWithCode(newPsw1, password);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reset_btn_submit:
                submitResetPassword();
                break;
            case R.id.left_icon:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityResetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initUi();
        setupInputs();
    }

    @Override
    public void onCountDownTick(int secondsRemaining) {
        if (!isCountingDown()) {
            return;
        }
        GameInputView smsCodeInput = binding.resetPasswordSmsCode;
        smsCodeInput.setRightText(getString(R.string.resend_sms_with_remaining, secondsRemaining));
        smsCodeInput.getRightTextView().setTextColor(smsCodeInput.getResources().getColor(R.color.text_third_color));
    }

    @Override
    public void onCountDownFinish() {
        GameInputView smsCodeInput = binding.resetPasswordSmsCode;
        smsCodeInput.setRightText(getString(R.string.get_sms_code));
        smsCodeInput.getRightTextView().setTextColor(smsCodeInput.getResources().getColor(R.color.get_code_text_color));
    }

}
