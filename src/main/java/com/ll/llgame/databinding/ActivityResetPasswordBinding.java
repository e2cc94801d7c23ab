package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.GameInputView;

/** Binding for activity_reset_password: title bar, phone hint, old password or sms code, new password twice, submit. */
public final class ActivityResetPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final GPGameTitleBar resetPasswordTitleBar;
    @NonNull
    public final GameInputView resetPasswordPhone;
    @NonNull
    public final GameInputView resetPasswordOld;
    @NonNull
    public final GameInputView resetPasswordSmsCode;
    @NonNull
    public final GameInputView resetPasswordNew;
    @NonNull
    public final GameInputView resetPasswordConfirm;
    @NonNull
    public final TextView resetBtnSubmit;

    private ActivityResetPasswordBinding(@NonNull LinearLayout rootView, @NonNull GPGameTitleBar resetPasswordTitleBar, @NonNull GameInputView resetPasswordPhone, @NonNull GameInputView resetPasswordOld, @NonNull GameInputView resetPasswordSmsCode, @NonNull GameInputView resetPasswordNew, @NonNull GameInputView resetPasswordConfirm, @NonNull TextView resetBtnSubmit) {
        this.rootView = rootView;
        this.resetPasswordTitleBar = resetPasswordTitleBar;
        this.resetPasswordPhone = resetPasswordPhone;
        this.resetPasswordOld = resetPasswordOld;
        this.resetPasswordSmsCode = resetPasswordSmsCode;
        this.resetPasswordNew = resetPasswordNew;
        this.resetPasswordConfirm = resetPasswordConfirm;
        this.resetBtnSubmit = resetBtnSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.reset_password_title_bar;
            GPGameTitleBar resetPasswordTitleBar = rootView.findViewById(id);
            if (resetPasswordTitleBar == null) break missingId;
            id = R.id.reset_password_phone;
            GameInputView resetPasswordPhone = rootView.findViewById(id);
            if (resetPasswordPhone == null) break missingId;
            id = R.id.reset_password_old;
            GameInputView resetPasswordOld = rootView.findViewById(id);
            if (resetPasswordOld == null) break missingId;
            id = R.id.reset_password_sms_code;
            GameInputView resetPasswordSmsCode = rootView.findViewById(id);
            if (resetPasswordSmsCode == null) break missingId;
            id = R.id.reset_password_new;
            GameInputView resetPasswordNew = rootView.findViewById(id);
            if (resetPasswordNew == null) break missingId;
            id = R.id.reset_password_confirm;
            GameInputView resetPasswordConfirm = rootView.findViewById(id);
            if (resetPasswordConfirm == null) break missingId;
            id = R.id.reset_btn_submit;
            TextView resetBtnSubmit = rootView.findViewById(id);
            if (resetBtnSubmit == null) break missingId;
            return new ActivityResetPasswordBinding((LinearLayout) rootView, resetPasswordTitleBar, resetPasswordPhone, resetPasswordOld, resetPasswordSmsCode, resetPasswordNew, resetPasswordConfirm, resetBtnSubmit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
