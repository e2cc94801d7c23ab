/*
 * Wires the password activity's four view fields and its submit button from a root view, and
 * clears them again. The constructor looks up each required id and attaches a debounced click
 * listener that calls onClickSubmit. unbind may be called once, since it nulls the stored target
 * and a second call throws.
 */
package com.ll.llgame.module.account.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.GameInputView;

public class PhoneRegisterSetPassword_ResetPasswordByMobile_Activity_ViewBinding implements Unbinder {
    private PhoneRegisterSetPassword_ResetPasswordByMobile_Activity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View submitView;

    public PhoneRegisterSetPassword_ResetPasswordByMobile_Activity_ViewBinding(final PhoneRegisterSetPassword_ResetPasswordByMobile_Activity target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.activity_prsp_rpbm_title_bar, "field 'mTitleBar'", GPGameTitleBar.class);
        target.mPassword = Utils.findRequiredViewAsType(source, R.id.activity_prsp_rpbm_password, "field 'mPassword'", GameInputView.class);
        target.mPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.activity_prsp_rpbm_password_confirm, "field 'mPasswordConfirm'", GameInputView.class);
        target.mTitleTips = Utils.findRequiredViewAsType(source, R.id.tv_title_tips, "field 'mTitleTips'", TextView.class);
        // The description string names the handler, for the error raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.activity_prsp_rpbm_submit, "method 'onClickSubmit'");
        submitView = view;
        // Debouncing ignores further clicks until the main thread has run again after the first,
        // so a rapid double tap calls onClickSubmit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSubmit();
            }
        });
    }

    @Override
    public void unbind() {
        PhoneRegisterSetPassword_ResetPasswordByMobile_Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mPassword = null;
        target.mPasswordConfirm = null;
        target.mTitleTips = null;

        // Removing the listener stops a later tap from reaching a target whose fields are now
        // null.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
