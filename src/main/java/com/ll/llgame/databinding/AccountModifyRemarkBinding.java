package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;

/** Binding for account_modify_remark: the remark input and its cancel / confirm buttons. */
public final class AccountModifyRemarkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText remarkInput;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView confirmButton;

    private AccountModifyRemarkBinding(@NonNull LinearLayout rootView, @NonNull EditText remarkInput,
            @NonNull TextView cancelButton, @NonNull TextView confirmButton) {
        this.rootView = rootView;
        this.remarkInput = remarkInput;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountModifyRemarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountModifyRemarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.account_modify_remark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountModifyRemarkBinding bind(@NonNull View rootView) {
        return new AccountModifyRemarkBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.remark_input),
                rootView.findViewById(R.id.cancel_button),
                rootView.findViewById(R.id.confirm_button));
    }
}
