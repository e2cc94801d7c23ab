/*
 * Lets the user choose a login password by typing it twice, then sends it on according to the
 * login type passed in the intent. onCreate inflates the binding, registers with EventBus and
 * reads the mobile number, SMS code and type extras. It then sets up the title bar, the masked
 * inputs and the submit button, and for type 3 it also hides the back arrow and shows a skip
 * button. submitPassword checks the two inputs and passes a valid password to setInitialPassword
 * for type 2 or resetPasswordByPhone for type 3. A successful LoginResultEvent received on the
 * main thread closes the screen, and onDestroy unregisters it.
 */
package com.ll.llgame.module.account.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ll.llgame.R;
import com.ll.llgame.databinding.ActivitySetLoginPasswordBinding;

import app.analytics.Analytics;
import app.page.listener.AccountManager;
import app.game.core.account.event.login.LoginResultEvent;
import account.validate.PasswordChecker;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class SetLoginPasswordActivity extends GPUserBaseActivity {
    /**
     * Defaults to 1 and keeps that value when the intent has no type extra; only 2 and 3 change
     * what submit does, and 3 also changes the layout built in onCreate.
     */
    public int loginType = 1;
    /**
     * Set once in onCreate; every method re-checks it and throws
     * UninitializedPropertyAccessException if it is still null, so none of them may run before
     * onCreate.
     */
    public ActivitySetLoginPasswordBinding binding;
    /**
     * Both stay null when their extras are missing; they are only read for type 2, where they go
     * to setInitialPassword unchanged.
     */
    public String mobileNum;
    public String smsCode;

    /**
     * Each field is overwritten only if its extra is present, so defaults survive a partial
     * intent, and a null intent leaves all three untouched. onCreate calls this before it checks
     * loginType, which is what lets the type 3 layout apply.
     */
    public final void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        if (intent.hasExtra("KEY_MOBILE_NUM")) {
            this.mobileNum = intent.getStringExtra("KEY_MOBILE_NUM");
        }
        if (intent.hasExtra("KEY_SMS_CODE")) {
            this.smsCode = intent.getStringExtra("KEY_SMS_CODE");
        }
        if (intent.hasExtra("type")) {
            this.loginType = intent.getIntExtra("type", 1);
        }
    }

    /**
     * Reads both fields and checks them in a fixed order, showing only the first failing message:
     * empty password, empty confirmation, mismatch, then the PasswordChecker rules. For example
     * "abc123" with an empty confirmation shows the confirm message, while "abc123" against
     * "abc124" shows the mismatch message, so the rule check only ever sees two inputs that
     * already match.
     */
    public final void submitPassword() {
        // The type 3 report fires before any check, so every tap is counted, including taps that
        // fail validation.
        if (this.loginType == 3) {
            Analytics.getInstance().getReporter().report(2431);
        }
        ActivitySetLoginPasswordBinding activitySetLoginPasswordBinding = this.binding;
        if (activitySetLoginPasswordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String password = activitySetLoginPasswordBinding.passwordInput.getText();
        ActivitySetLoginPasswordBinding activitySetLoginPasswordBinding2 = this.binding;
        if (activitySetLoginPasswordBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String confirmPassword = activitySetLoginPasswordBinding2.confirmPasswordInput.getText();
        if (TextUtils.isEmpty(password)) {
            showToastRes(R.string.tip_login_password_not_null);
        } else if (TextUtils.isEmpty(confirmPassword)) {
            showToastRes(R.string.tip_login_confirm_password_not_null);
        } else if (!Intrinsics.areEqual(password, confirmPassword)) {
            showToastRes(R.string.tip_two_password_not_match);
        } else if (!PasswordChecker.isValid(password)) {
            showToastRes(R.string.tip_password_based_rules);
        } else {
            // Only types 2 and 3 dispatch the password; type 2 also passes mobileNum and smsCode,
            // which may be null if the extras were missing.
            int type = this.loginType;
            if (type == 2) {
                setInitialPassword(password, this.mobileNum, this.smsCode);
            } else if (type == 3) {
                resetPasswordByPhone(password);
            }
        }
    }

    /**
     * Target of the title bar's left image; it goes through superOnBackPressed because this
     * class's own onBackPressed does nothing.
     */
    public static final void onBackClick(SetLoginPasswordActivity setLoginPasswordActivity, View view) {
        Intrinsics.checkNotNullParameter(setLoginPasswordActivity, "this$0");
        setLoginPasswordActivity.superOnBackPressed();
    }

    /**
     * Only reachable for type 3, where the skip button is shown. It finishes the screen without
     * setting a password, then posts a LoginResultEvent marked successful, which also reaches
     * onLoginResultEvent here while the activity is still registered, and notifies AccountManager
     * with the value 1.
     */
    public static final void onSkipClick(SetLoginPasswordActivity setLoginPasswordActivity, View view) {
        Intrinsics.checkNotNullParameter(setLoginPasswordActivity, "this$0");
        setLoginPasswordActivity.finish();
        EventBus eventBus = EventBus.getDefault();
        LoginResultEvent loginResultEvent = new LoginResultEvent();
        loginResultEvent.setSuccess(true);
        eventBus.post(loginResultEvent);
        AccountManager.Companion.getInstance().notifyChanged(1);
        Analytics.getInstance().getReporter().report(2432);
    }

    /**
     * Attached by view id rather than through the binding; it only forwards to submitPassword.
     */
    public static final void onSubmitClick(SetLoginPasswordActivity setLoginPasswordActivity, View view) {
        Intrinsics.checkNotNullParameter(setLoginPasswordActivity, "this$0");
        setLoginPasswordActivity.submitPassword();
    }

    @Override
    public void setLightStatusBar() {
        // The light-status-bar flag exists only from API 23, so older devices keep the default
        // bar. setSystemUiVisibility replaces any UI flags set earlier instead of adding to them.
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = getWindow().getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
            // light status bar: dark icons on the white bar
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            // Matches the title bar colour set in onCreate.
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    // the system back key is ignored on this screen; only the title bar's back button leaves it
    @Override
    public void onBackPressed() {
    }

    /**
     * Gives the static click handler a way to reach the Activity back handling that the empty
     * override hides.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivitySetLoginPasswordBinding inflate = ActivitySetLoginPasswordBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        setContentView(inflate.getRoot());
        // Registration pairs with the unregister in onDestroy and happens before any click can
        // post an event.
        EventBus.getDefault().register(this);
        // Extras must be read before the layout branches on loginType below.
        readIntentExtras();
        ActivitySetLoginPasswordBinding activitySetLoginPasswordBinding = this.binding;
        if (activitySetLoginPasswordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activitySetLoginPasswordBinding.titleBar.setTitleBarBackgroundColor(Color.WHITE);
        ActivitySetLoginPasswordBinding activitySetLoginPasswordBinding2 = this.binding;
        if (activitySetLoginPasswordBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activitySetLoginPasswordBinding2.titleText.setText(R.string.set_login_password);
        ActivitySetLoginPasswordBinding activitySetLoginPasswordBinding3 = this.binding;
        if (activitySetLoginPasswordBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activitySetLoginPasswordBinding3.titleBar.setLeftImg(R.drawable.vector_icon_left_back_black, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SetLoginPasswordActivity.onBackClick(SetLoginPasswordActivity.this, view);
            }
        });
        // With the arrow hidden and onBackPressed empty, neither the arrow nor the system back key
        // can leave the screen; the skip button is offered instead.
        if (this.loginType == 3) {
            ActivitySetLoginPasswordBinding activitySetLoginPasswordBinding4 = this.binding;
            if (activitySetLoginPasswordBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activitySetLoginPasswordBinding4.titleBar.hideLeftImg();
            ActivitySetLoginPasswordBinding activitySetLoginPasswordBinding5 = this.binding;
            if (activitySetLoginPasswordBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activitySetLoginPasswordBinding5.skipBtn.setVisibility(View.VISIBLE);
            ActivitySetLoginPasswordBinding activitySetLoginPasswordBinding6 = this.binding;
            if (activitySetLoginPasswordBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activitySetLoginPasswordBinding6.skipBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    SetLoginPasswordActivity.onSkipClick(SetLoginPasswordActivity.this, view);
                }
            });
            Analytics.getInstance().getReporter().report(2430);
        }
        ActivitySetLoginPasswordBinding activitySetLoginPasswordBinding7 = this.binding;
        if (activitySetLoginPasswordBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // text | textPassword
        activitySetLoginPasswordBinding7.passwordInput.setInputType(129);
        ActivitySetLoginPasswordBinding activitySetLoginPasswordBinding8 = this.binding;
        if (activitySetLoginPasswordBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activitySetLoginPasswordBinding8.confirmPasswordInput.setInputType(129);
        ActivitySetLoginPasswordBinding activitySetLoginPasswordBinding9 = this.binding;
        if (activitySetLoginPasswordBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Both fields get the same limitPasswordLength treatment, so the two inputs are limited
        // alike.
        limitPasswordLength(activitySetLoginPasswordBinding9.passwordInput);
        ActivitySetLoginPasswordBinding activitySetLoginPasswordBinding10 = this.binding;
        if (activitySetLoginPasswordBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        limitPasswordLength(activitySetLoginPasswordBinding10.confirmPasswordInput);
        findViewById(R.id.submit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SetLoginPasswordActivity.onSubmitClick(SetLoginPasswordActivity.this, view);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops onLoginResultEvent from being called on a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Null or unsuccessful events are ignored; any successful one closes this screen, whoever
     * posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLoginResultEvent(LoginResultEvent loginResultEvent) {
        if (loginResultEvent == null) {
            return;
        }
        if (loginResultEvent.isSuccess()) {
            finish();
        }
    }
}
