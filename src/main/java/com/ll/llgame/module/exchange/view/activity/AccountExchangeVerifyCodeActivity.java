/*
 * Lets the user confirm a trade action with an SMS verification code, then passes that code to a
 * presenter for one of four kinds of submission. onCreate inflates the layout and reads the
 * protobuf and primitive extras that describe the action. It then creates a RecordPresenter, which
 * calls back into this activity through OrderCallback, and sets up the views. Tapping the resend
 * text asks the presenter for a code. When onVerifyCodeSent reports success, isCodeSent is set and
 * a 120-second countdown disables resending. Submitting shows a loading dialog that
 * onSubmitSuccess or onSubmitFailed dismisses. Once a code has been sent, leaving the screen goes
 * through a confirmation dialog that also cancels the countdown.
 */
package com.ll.llgame.module.exchange.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.google.protobuf.InvalidProtocolBufferException;
import com.ll.llgame.R;
import com.ll.llgame.databinding.ActivityVerifyCodeBinding;
import com.ll.llgame.view.activity.BaseActivity;

import app.data.model.page.PageLifecycleCallback;
import app.model.AccountGameUin;
import app.data.model.ModifySaleItem;
import app.model.SaleItem;
import app.ad.config.UserInfoManager;
import app.trade.callback.RecordCallback;
import app.trade.callback.OrderCallback;
import app.game.core.module.exchange.presenter.RecordPresenter;
import app.dialog.DialogParams;
import app.common.ToastUtil;
import app.common.StringUtils2;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AccountExchangeVerifyCodeActivity extends BaseActivity implements OrderCallback, View.OnClickListener {

    /**
     * Assigned in onCreate before any other setup. Every view method asserts it is non-null, so
     * calling one of them earlier throws.
     */
    public ActivityVerifyCodeBinding binding;

    /**
     * The payload fields are filled from extras. onClick uses the first usable one in this order:
     * saleItem, accountGameUin, modifySaleItem, then the pay-order pair. So if several are
     * present, a sale item takes priority.
     */
    public AccountGameUin accountGameUin;

    /**
     * Created in initPresenter. Sending codes and submitting both go through it, and it reports
     * back through the OrderCallback methods of this activity.
     */
    public RecordCallback presenter;

    public SaleItem saleItem;

    /**
     * Created lazily by the first startCountDown and reused after that. Starting it again begins a
     * fresh 120-second run.
     */
    public CountDownTimer countDownTimer;
    /**
     * Passed unchanged to submitNewSale. It stays 0 when the intent has no such extra.
     */
    public int createSaleType;
    /**
     * Passed as is to sendVerifyCode. It is -1 when the intent lacks the extra, and 0 when there
     * is no intent at all, because readIntentExtras returns before setting it.
     */
    public int smsCodeType;
    /**
     * Gates the timer callbacks. stopCountDown clears it, so a tick or finish that arrives after
     * cancel leaves the views untouched.
     */
    public boolean isCountingDown;
    /**
     * True from the first successful code send until stopCountDown runs. onBackPressed uses it to
     * decide whether to ask before leaving.
     */
    public boolean isCodeSent;

    public ArrayList<Integer> payAccountChannels;

    /**
     * Starts as an empty string rather than null, so the pay branch in onClick in practice depends
     * on payAccountChannels having been passed.
     */
    public String payAccountOrderNum = "";

    public ModifySaleItem modifySaleItem;
    /**
     * Passed unchanged to submitSaleChange, and defaults to 0 like createSaleType.
     */
    public int modifySaleType;

    /**
     * Registers this activity as the presenter's order callback. This must happen before any click
     * can reach the presenter, or the results would have no receiver.
     */
    public final void initPresenter() {
        RecordCallback recordPresenter = new RecordPresenter();
        this.presenter = recordPresenter;
        Intrinsics.checkNotNull(recordPresenter);
        recordPresenter.setOrderCallback(this);
    }

    public final void initView() {
        ActivityVerifyCodeBinding activityVerifyCodeBinding = this.binding;
        Intrinsics.checkNotNull(activityVerifyCodeBinding);
        activityVerifyCodeBinding.verifyCodeTitleBar.setTitle("验证身份");
        ActivityVerifyCodeBinding activityVerifyCodeBinding2 = this.binding;
        Intrinsics.checkNotNull(activityVerifyCodeBinding2);
        activityVerifyCodeBinding2.verifyCodeTitleBar.setLeftImgOnClickListener(this);
        ActivityVerifyCodeBinding activityVerifyCodeBinding3 = this.binding;
        Intrinsics.checkNotNull(activityVerifyCodeBinding3);
        // A numeric keypad for the code.
        activityVerifyCodeBinding3.verifyCodeVerifiedCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        ActivityVerifyCodeBinding activityVerifyCodeBinding4 = this.binding;
        Intrinsics.checkNotNull(activityVerifyCodeBinding4);
        // The resend text only requests a new code of the type read from the intent. The countdown
        // does not start here; it waits for onVerifyCodeSent, so a failed request leaves resend
        // available.
        activityVerifyCodeBinding4.verifyCodeVerifiedCode.setRightTextClickListener(view -> onResendClick(this, view));
        ActivityVerifyCodeBinding activityVerifyCodeBinding5 = this.binding;
        Intrinsics.checkNotNull(activityVerifyCodeBinding5);
        activityVerifyCodeBinding5.verifyCodeVerifiedCode.setDivider(8);
        ActivityVerifyCodeBinding activityVerifyCodeBinding6 = this.binding;
        Intrinsics.checkNotNull(activityVerifyCodeBinding6);
        // Fills the hint with the logged-in user's phone number in masked form, so the user knows
        // where the code went.
        activityVerifyCodeBinding6.verifyCodePhoneTips.setText(getString(R.string.s_record_tip, new Object[]{StringUtils2.maskPhone(UserInfoManager.getUserInfo().getPhoneNum())}));
        ActivityVerifyCodeBinding activityVerifyCodeBinding7 = this.binding;
        Intrinsics.checkNotNull(activityVerifyCodeBinding7);
        activityVerifyCodeBinding7.verifyCodeSubmit.setOnClickListener(this);
    }

    /**
     * Static target of the resend lambda. The presenter assertion holds once onCreate has run
     * initPresenter.
     */
    public static final void onResendClick(AccountExchangeVerifyCodeActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        RecordCallback recordCallback = activity.presenter;
        Intrinsics.checkNotNull(recordCallback);
        recordCallback.sendVerifyCode(activity.smsCodeType);
    }

    /**
     * A protobuf extra is parsed only when present. A parse failure is logged and leaves its field
     * null, so that payload is skipped on submit instead of crashing the screen.
     */
    public final void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        if (intent.hasExtra("INTENT_KEY_OF_SALE_ITEM")) {
            byte[] byteArrayExtra = intent.getByteArrayExtra("INTENT_KEY_OF_SALE_ITEM");
            if (byteArrayExtra != null) {
                try {
                    this.saleItem = SaleItem.parseFrom(byteArrayExtra);
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
            }
        }
        if (intent.hasExtra("INTENT_KEY_OF_ACCOUNT_GAME_UIN")) {
            byte[] byteArrayExtra2 = intent.getByteArrayExtra("INTENT_KEY_OF_ACCOUNT_GAME_UIN");
            if (byteArrayExtra2 != null) {
                try {
                    this.accountGameUin = AccountGameUin.parseFrom(byteArrayExtra2);
                } catch (InvalidProtocolBufferException e2) {
                    e2.printStackTrace();
                }
            }
        }
        if (intent.hasExtra("INTENT_KEY_OF_MODIFY_SALE_ITEM")) {
            byte[] byteArrayExtra3 = intent.getByteArrayExtra("INTENT_KEY_OF_MODIFY_SALE_ITEM");
            if (byteArrayExtra3 != null) {
                try {
                    this.modifySaleItem = ModifySaleItem.parseFrom(byteArrayExtra3);
                } catch (InvalidProtocolBufferException e3) {
                    e3.printStackTrace();
                }
            }
        }
        if (intent.hasExtra("INTENT_KEY_OF_CREATE_SALE_TYPE")) {
            this.createSaleType = intent.getIntExtra("INTENT_KEY_OF_CREATE_SALE_TYPE", 0);
        }
        if (intent.hasExtra("INTENT_KEY_OF_MODIFY_SALE_TYPE")) {
            this.modifySaleType = intent.getIntExtra("INTENT_KEY_OF_MODIFY_SALE_TYPE", 0);
        }
        if (intent.hasExtra("INTENT_KEY_OF_PAY_ACCOUNT_CHANNEL")) {
            this.payAccountChannels = intent.getIntegerArrayListExtra("INTENT_KEY_OF_PAY_ACCOUNT_CHANNEL");
        }
        if (intent.hasExtra("INTENT_KEY_OF_PAY_ACCOUNT_ORDER_NUM")) {
            this.payAccountOrderNum = intent.getStringExtra("INTENT_KEY_OF_PAY_ACCOUNT_ORDER_NUM");
        }
        // Read unconditionally, with -1 as the fallback when the extra is absent.
        this.smsCodeType = intent.getIntExtra("INTENT_KEY_OF_SMS_CODE_TYPE", -1);
    }

    /**
     * The positive button stops the countdown before finishing, so no tick touches the views of a
     * closing activity. The negative button only dismisses the dialog and keeps the code flow
     * running.
     */
    public final void showExitDialog() {
        DialogParams.DialogButtonListener dialogButtonListener = new DialogParams.DialogButtonListener() {
            @Override
            public void onPositiveClick(Dialog dialog, Context context) {
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                Intrinsics.checkNotNullParameter(context, "context");
                AccountExchangeVerifyCodeActivity.this.stopCountDown();
                dialog.dismiss();
                AccountExchangeVerifyCodeActivity.this.finish();
            }

            @Override
            public void onNegativeClick(Dialog dialog, Context context) {
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                Intrinsics.checkNotNullParameter(context, "context");
                dialog.dismiss();
            }
        };
        showDialog(getString(R.string.s_scanner_title), getString(R.string.s_record_exit_dialog_tip), getString(R.string.s_record_exit_dialog_positive), getString(R.string.s_cancel), dialogButtonListener);
    }

    /**
     * Hands the activity itself to callers as its PageLifecycleCallback.
     */
    @Override
    public PageLifecycleCallback getOrderInfo() {
        return this;
    }

    /**
     * Before any code has been sent there is nothing to lose, so the screen closes without asking.
     */
    @Override
    public void onBackPressed() {
        if (this.isCodeSent) {
            showExitDialog();
        } else {
            finish();
        }
    }

    @Override
    public void onSubmitSuccess() {
        // Reuses onSubmitFailed only to dismiss the loading dialog, then closes the screen.
        onSubmitFailed();
        finish();
    }

    /**
     * Presenter callback after a code request succeeds. It marks the code as sent, which arms the
     * exit dialog, and locks resend for 120 seconds.
     */
    @Override
    public void onVerifyCodeSent() {
        this.isCodeSent = true;
        startCountDown();
    }

    /**
     * Only clears the loading dialog. The typed code stays, so the user can correct it and submit
     * again.
     */
    @Override
    public void onSubmitFailed() {
        dismissLoading();
    }

    /**
     * The binding must exist before initView, which dereferences it at every step.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityVerifyCodeBinding inflate = ActivityVerifyCodeBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        Intrinsics.checkNotNull(inflate);
        setContentView(inflate.getRoot());
        readIntentExtras();
        initPresenter();
        initView();
    }

    /**
     * Cancels the timer so its callbacks do not run against a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopCountDown();
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        int id = v.getId();
        if (id == R.id.btn_next) {
            ActivityVerifyCodeBinding activityVerifyCodeBinding = this.binding;
            Intrinsics.checkNotNull(activityVerifyCodeBinding);
            // An empty code shows a toast and sends nothing, and no loading dialog appears.
            if (TextUtils.isEmpty(activityVerifyCodeBinding.verifyCodeVerifiedCode.getText())) {
                ToastUtil.show("验证码不能为空");
                return;
            }
            // Only the first matching branch submits. If no payload is present, the click does
            // nothing: no request is sent and no loading dialog appears.
            RecordCallback recordCallback = this.presenter;
            if (recordCallback != null && this.saleItem != null) {
                showLoading(false, "正在提交", null);
                RecordCallback recordCallback2 = this.presenter;
                Intrinsics.checkNotNull(recordCallback2);
                SaleItem saleItem = this.saleItem;
                Intrinsics.checkNotNull(saleItem);
                ActivityVerifyCodeBinding activityVerifyCodeBinding2 = this.binding;
                Intrinsics.checkNotNull(activityVerifyCodeBinding2);
                String verifyCode = activityVerifyCodeBinding2.verifyCodeVerifiedCode.getText();
                Intrinsics.checkNotNullExpressionValue(verifyCode, "binding!!.verifyCodeVerifiedCode.text");
                recordCallback2.submitNewSale(saleItem, verifyCode, this.createSaleType);
            } else if (recordCallback != null && this.accountGameUin != null) {
                showLoading(false, "正在提交", null);
                RecordCallback recordCallback3 = this.presenter;
                Intrinsics.checkNotNull(recordCallback3);
                AccountGameUin accountGameUin = this.accountGameUin;
                Intrinsics.checkNotNull(accountGameUin);
                ActivityVerifyCodeBinding activityVerifyCodeBinding3 = this.binding;
                Intrinsics.checkNotNull(activityVerifyCodeBinding3);
                String verifyCode2 = activityVerifyCodeBinding3.verifyCodeVerifiedCode.getText();
                Intrinsics.checkNotNullExpressionValue(verifyCode2, "binding!!.verifyCodeVerifiedCode.text");
                recordCallback3.submitRecycle(accountGameUin, verifyCode2);
            } else if (recordCallback != null && this.modifySaleItem != null) {
                showLoading(false, "正在提交", null);
                RecordCallback recordCallback4 = this.presenter;
                Intrinsics.checkNotNull(recordCallback4);
                ModifySaleItem modifySaleItem = this.modifySaleItem;
                Intrinsics.checkNotNull(modifySaleItem);
                ActivityVerifyCodeBinding activityVerifyCodeBinding4 = this.binding;
                Intrinsics.checkNotNull(activityVerifyCodeBinding4);
                String verifyCode3 = activityVerifyCodeBinding4.verifyCodeVerifiedCode.getText();
                Intrinsics.checkNotNullExpressionValue(verifyCode3, "binding!!.verifyCodeVerifiedCode.text");
                recordCallback4.submitSaleChange(modifySaleItem, verifyCode3, this.modifySaleType);
            } else if (recordCallback != null && this.payAccountChannels != null && this.payAccountOrderNum != null) {
                showLoading(false, "正在提交", null);
                RecordCallback recordCallback5 = this.presenter;
                Intrinsics.checkNotNull(recordCallback5);
                ArrayList<Integer> payChannels = this.payAccountChannels;
                Intrinsics.checkNotNull(payChannels);
                String orderNum = this.payAccountOrderNum;
                Intrinsics.checkNotNull(orderNum);
                ActivityVerifyCodeBinding activityVerifyCodeBinding5 = this.binding;
                Intrinsics.checkNotNull(activityVerifyCodeBinding5);
                String verifyCode4 = activityVerifyCodeBinding5.verifyCodeVerifiedCode.getText();
                Intrinsics.checkNotNullExpressionValue(verifyCode4, "binding!!.verifyCodeVerifiedCode.text");
                recordCallback5.payOrder(payChannels, orderNum, verifyCode4);
            }
            return;
        }
        if (id == R.id.left_img) {
            onBackPressed();
        }
    }

    /**
     * Ticks every 1000 ms over 120000 ms. The method is synchronized, so two callers cannot each
     * create a timer. Calling it while a countdown is running restarts the same timer from the
     * full 120 seconds.
     */
    public final synchronized void startCountDown() {
        if (this.countDownTimer == null) {
            this.countDownTimer = new CountDownTimer(120000L, 1000L) {
                @Override
                public void onFinish() {
                    boolean countingDown;
                    countingDown = AccountExchangeVerifyCodeActivity.this.isCountingDown;
                    // When time runs out, resend is re-enabled, recoloured blue and relabelled.
                    // The flag is then cleared, so the later stopCountDown calls have no timer
                    // work left to do.
                    if (countingDown) {
                        ActivityVerifyCodeBinding activityVerifyCodeBinding = AccountExchangeVerifyCodeActivity.this.binding;
                        Intrinsics.checkNotNull(activityVerifyCodeBinding);
                        activityVerifyCodeBinding.verifyCodeVerifiedCode.setRightTextEnabled(true);
                        ActivityVerifyCodeBinding activityVerifyCodeBinding2 = AccountExchangeVerifyCodeActivity.this.binding;
                        Intrinsics.checkNotNull(activityVerifyCodeBinding2);
                        activityVerifyCodeBinding2.verifyCodeVerifiedCode.getRightTextView().setTextColor(AccountExchangeVerifyCodeActivity.this.getResources().getColor(R.color.text_tips_blue));
                        ActivityVerifyCodeBinding activityVerifyCodeBinding3 = AccountExchangeVerifyCodeActivity.this.binding;
                        Intrinsics.checkNotNull(activityVerifyCodeBinding3);
                        activityVerifyCodeBinding3.verifyCodeVerifiedCode.setRightText(AccountExchangeVerifyCodeActivity.this.getString(R.string.s_record_verify_code_resend_tip));
                        AccountExchangeVerifyCodeActivity.this.isCountingDown = false;
                    }
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    boolean countingDown;
                    countingDown = AccountExchangeVerifyCodeActivity.this.isCountingDown;
                    if (countingDown) {
                        ActivityVerifyCodeBinding activityVerifyCodeBinding = AccountExchangeVerifyCodeActivity.this.binding;
                        Intrinsics.checkNotNull(activityVerifyCodeBinding);
                        activityVerifyCodeBinding.verifyCodeVerifiedCode.setRightTextEnabled(false);
                        ActivityVerifyCodeBinding activityVerifyCodeBinding2 = AccountExchangeVerifyCodeActivity.this.binding;
                        Intrinsics.checkNotNull(activityVerifyCodeBinding2);
                        activityVerifyCodeBinding2.verifyCodeVerifiedCode.getRightTextView().setTextColor(AccountExchangeVerifyCodeActivity.this.getResources().getColor(R.color.text_disable));
                        ActivityVerifyCodeBinding activityVerifyCodeBinding3 = AccountExchangeVerifyCodeActivity.this.binding;
                        Intrinsics.checkNotNull(activityVerifyCodeBinding3);
                        // Integer division gives whole seconds rounded down. For example, 119400
                        // ms left is shown as 119.
                        activityVerifyCodeBinding3.verifyCodeVerifiedCode.setRightText(AccountExchangeVerifyCodeActivity.this.getString(R.string.s_record_verify_code_retry_tip, new Object[]{Long.valueOf(millisUntilFinished / 1000)}));
                    }
                }
            };
        }
        // Set before start so that the first tick already updates the label.
        this.isCountingDown = true;
        CountDownTimer countDownTimer = this.countDownTimer;
        Intrinsics.checkNotNull(countDownTimer);
        countDownTimer.start();
    }

    /**
     * Also clears isCodeSent, so after cancelling, back closes the screen without a dialog. If no
     * timer was ever created, it does nothing and both flags keep their values.
     */
    public final void stopCountDown() {
        if (this.countDownTimer != null) {
            CountDownTimer countDownTimer = this.countDownTimer;
            Intrinsics.checkNotNull(countDownTimer);
            countDownTimer.cancel();
            this.isCountingDown = false;
            this.isCodeSent = false;
        }
    }
}
