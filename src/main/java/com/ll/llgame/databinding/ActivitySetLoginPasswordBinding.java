package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.GameInputView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;

/** Binding for activity_set_login_password: the title, the new password twice, submit and skip. */
public final class ActivitySetLoginPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final GPGameTitleBar titleBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final GameInputView passwordInput;
    @NonNull
    public final GameInputView confirmPasswordInput;
    @NonNull
    public final TextView submitBtn;
    @NonNull
    public final TextView skipBtn;

    private ActivitySetLoginPasswordBinding(@NonNull LinearLayout rootView, @NonNull GPGameTitleBar titleBar, @NonNull TextView titleText, @NonNull GameInputView passwordInput, @NonNull GameInputView confirmPasswordInput, @NonNull TextView submitBtn, @NonNull TextView skipBtn) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.passwordInput = passwordInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.submitBtn = submitBtn;
        this.skipBtn = skipBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySetLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetLoginPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_set_login_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySetLoginPasswordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title_bar;
            GPGameTitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) break missingId;
            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) break missingId;
            id = R.id.password_input;
            GameInputView passwordInput = rootView.findViewById(id);
            if (passwordInput == null) break missingId;
            id = R.id.confirm_password_input;
            GameInputView confirmPasswordInput = rootView.findViewById(id);
            if (confirmPasswordInput == null) break missingId;
            id = R.id.submit_btn;
            TextView submitBtn = rootView.findViewById(id);
            if (submitBtn == null) break missingId;
            id = R.id.skip_btn;
            TextView skipBtn = rootView.findViewById(id);
            if (skipBtn == null) break missingId;
            return new ActivitySetLoginPasswordBinding((LinearLayout) rootView, titleBar, titleText, passwordInput, confirmPasswordInput, submitBtn, skipBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
