/*
 * Collects a new password twice for a phone number and SMS code passed in the intent, then either
 * registers or resets the password through the base account activity. onCreate binds the views,
 * reads the intent extras, sets up the title bar and masked fields, and registers both inputs with
 * the base class. onClickSubmit validates the two entries and picks the call by type: 2 means
 * reset, and any other value means register.
 */
package com.ll.llgame.module.account.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltevio.stat.report.StatReporter;
import com.ll.llgame.R;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.GameInputView;

/**
 * 注册设置密码界面
 */

public class PhoneRegisterSetPassword_ResetPasswordByMobile_Activity extends AccountBaseActivity {
    @BindView(R.id.activity_prsp_rpbm_title_bar)
    GPGameTitleBar mTitleBar;
    @BindView(R.id.activity_prsp_rpbm_password)
    GameInputView mPassword;
    @BindView(R.id.activity_prsp_rpbm_password_confirm)
    GameInputView mPasswordConfirm;
    @BindView(R.id.tv_title_tips)
    TextView mTitleTips;

    private String phoneNumber;
    private String smsCode;
    /**
     * Defaults to 1 (register) when there is no intent or no "type" extra.
     */
    private int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_register_set_password_reset_password_by_mobile);
        ButterKnife.bind(this);
        parseIntent();
        setStatusBarColor(android.R.color.white);
        mTitleTips.setText(R.string.gp_game_set_password_title);
        mTitleBar.setLeftImg(R.drawable.icon_black_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the superclass directly because this class's own onBackPressed does
                // nothing.
                PhoneRegisterSetPassword_ResetPasswordByMobile_Activity.super.onBackPressed();
            }
        });

        // 128 is Android's password text variation, so both fields hide what is typed.
        mPassword.setInputType(InputType.TYPE_CLASS_TEXT | 128);
        mPasswordConfirm.setInputType(InputType.TYPE_CLASS_TEXT | 128);
        mPassword.setHint(R.string.register_password_hint);
        registerInputView(mPassword);
        registerInputView(mPasswordConfirm);
    }

    // The system back key is ignored; only the title bar's back button leaves this page.
    @Override
    public void onBackPressed() {
    }

    private void parseIntent() {
        Intent intent = getIntent();
        // When the intent is null, phone number and SMS code stay null and type stays 1.
        if (intent != null) {
            phoneNumber = intent.getStringExtra("KEY_MOBILE_NUM");
            smsCode = intent.getStringExtra("KEY_SMS_CODE");
            type = intent.getIntExtra("type", 1);
        }
    }

    @OnClick(R.id.activity_prsp_rpbm_submit)
    public void onClickSubmit() {
        if (type == 1) {
            // Reported before validation, so it fires even when the entries are then rejected.
            StatReporter.getInstance().newEvent().report(2503);
        }
        String pass = mPassword.getText();
        String passCon = mPasswordConfirm.getText();
        // Checks run in order: empty password, then empty confirmation, then mismatch, and only
        // the first failure shows a toast.
        if (TextUtils.isEmpty(pass)) {
            showToast(R.string.password_can_not_empty);
            return;
        }
        if (TextUtils.isEmpty(passCon)) {
            showToast(R.string.confirm_password_can_not_empty);
            return;
        }
        // Exact, case-sensitive comparison: "abc" and "abC" are rejected as different.
        if (!pass.equals(passCon)) {
            showToast(R.string.password_not_same);
            return;
        }
        if (type == 2) {
            resetPasswordByMobile(pass, phoneNumber, smsCode);
        } else {
            registerByMobile("", phoneNumber, smsCode, pass);
        }
    }
}
