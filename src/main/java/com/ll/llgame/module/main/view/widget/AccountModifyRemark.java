/*
 * Bottom popup for editing one account's remark: it inflates its layout into the popup container,
 * prefills the input with oldRemark, and enables the confirm button only while the text differs
 * from oldRemark and is not made only of spaces. Confirming closes the popup and passes accountId,
 * the fixed value 2 and the typed remark to FavoriteManager.modifyRemark, so setAccountId must be
 * called before the user can confirm.
 */
package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.ll.llgame.databinding.AccountModifyRemarkBinding;
import com.lxj.xpopup.core.BottomPopupView;

import app.main.core.business.manager.favorite.FavoriteManager;

public final class AccountModifyRemark extends BottomPopupView {

    /**
     * Sent to modifyRemark on confirm; stays 0 until setAccountId is called.
     */
    public long accountId;
    public AccountModifyRemarkBinding binding;
    public String oldRemark = "";

    public AccountModifyRemark(@NonNull Context context) {
        super(context);
    }

    @Override
    public void addInnerContent() {
        AccountModifyRemarkBinding inflate = AccountModifyRemarkBinding
                .inflate(LayoutInflater.from(getContext()), bottomPopupContainer,
                        true);
        this.binding = inflate;

        //添加文本变动监听
        EditText editText = binding.remarkInput;
        // The 10-character limit is installed before setText, so the prefilled remark passes
        // through the filter too.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        // Prefilled before the watcher is attached, so this does not run onTextChanged; the cursor
        // is then moved past the prefilled text.
        editText.setText(oldRemark);
        editText.setSelection(editText.getText().length());
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    String input = s.toString();
                    String middle = input.replace(" ", "");
                    // Example: "  " gives middle "" and true, which disables confirm; "" gives
                    // false, so clearing a non-empty remark still enables it; text equal to
                    // oldRemark keeps it disabled.
                    Boolean isOnlyInputEmptyAndSpace = !input.equals("")
                            && middle.equals("");

                    //复位文本不可点击修改
                    binding.confirmButton
                            .setEnabled(!input.equals(oldRemark)
                                    && !isOnlyInputEmptyAndSpace);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.cancelButton.setOnClickListener(v -> AccountModifyRemark.this.dismiss());
        // Starts disabled because the prefill ran before the watcher existed, so nothing has
        // enabled it yet.
        binding.confirmButton.setEnabled(false);
        binding.confirmButton.setOnClickListener(v -> {
            dismiss();
            // Read at click time, after dismiss(); the value may be empty.
            String remark = binding.remarkInput.getText().toString();
            FavoriteManager.Companion.getInstance().modifyRemark(accountId, 2, remark, false);});
    }

    public final void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    /**
     * addInnerContent() reads this to prefill the input, so it must be set before it runs. The watcher compares
     * against this field on every change.
     */
    public final void setOldRemark(@NonNull String remark) {
        this.oldRemark = remark;
    }


}
