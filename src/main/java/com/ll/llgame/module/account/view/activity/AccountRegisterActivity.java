/*
 * Runs the account registration screen: it inflates a view binding, wires listeners and input
 * types, builds hints and a clickable agreement line, then validates the entered account and the
 * two password fields before handing them to register. Both onCreate steps read binding, so
 * inflation must come first, and initListeners runs before initViews. The two PrivacyLinkSpan
 * fields and the cached agreementText are created lazily in buildAgreementText and shared with
 * onBackPressed, which releases the spans on the way out. The agreement checkbox state lives in
 * iconImage's selected flag, seeded from a cloud switch and toggled in onClick.
 */
package com.ll.llgame.module.account.view.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.graphics.Color;
import android.view.View;

import com.ll.llgame.R;
import com.ll.llgame.databinding.ActivityAccountRegisterBinding;

import app.common.ScreenUtils;
import app.common.ToastUtil;
import app.util.common.keyboard.ActivityHelper;
import account.validate.PasswordChecker;
import app.channel.ApiUrls;
import app.ad.config.CloudSwitchManager;
import app.ad.config.ViewJumpManager;
import app.page.listener.AccountManager;
import app.game.core.view.widget.PrivacyLinkSpan;
import app.analytics.Analytics;

public final class AccountRegisterActivity extends GPUserBaseActivity implements View.OnClickListener {
    /**
     * Link spans for the two agreement ranges; created at most once in buildAgreementText and
     * released in onBackPressed.
     */
    public PrivacyLinkSpan userAgreementSpan;
    public PrivacyLinkSpan privacyPolicySpan;

    /**
     * Cached result of buildAgreementText; once non-null, later calls return this same instance
     * with its spans already set.
     */
    public SpannableString agreementText;

    public ActivityAccountRegisterBinding binding;

    /**
     * Click target of userAgreementSpan; the view argument is unused and the help page opens
     * through ViewJumpManager.
     */
    private void openUserAgreement(View v) {
        ViewJumpManager.openHelpWeb(this);
    }

    /**
     * Click target of privacyPolicySpan; opens ApiUrls.concealUrl in a web view titled from a
     * string resource.
     */
    private void openPrivacyPolicy(View v) {
        ViewJumpManager.openWebView(this, getString(R.string.protocols_concena_title),
                ApiUrls.concealUrl, false, "", false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAccountRegisterBinding.inflate(getLayoutInflater());
        // The binding must exist before initListeners and initViews, because both dereference it.
        setContentView(binding.getRoot());

        initListeners();
        initViews();
    }

    @Override
    public void setLightStatusBar() {
        // Only on API 23 and above; setSystemUiVisibility replaces every other UI visibility flag
        // with the light status bar flag alone, so dark icons show on the white bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    /**
     * Builds the agreement line once: characters 6 to 12 link to the user agreement and 13 to the
     * end link to the privacy policy. The offsets are fixed, so editing the string resource can
     * shift which characters become links, and a text shorter than 13 characters makes setSpan
     * throw IndexOutOfBoundsException.
     */
    public final SpannableString buildAgreementText() {
        if (agreementText != null) {
            return agreementText;
        }
        agreementText = new SpannableString(getString(R.string.register_protocols_label2));

        // Guarded so each span is allocated at most once per activity instance.
        if (userAgreementSpan == null) {
            userAgreementSpan = new PrivacyLinkSpan(getResources().getColor(R.color.light_blue_0D8EFF), false,
                    view -> openUserAgreement(view));
        }
        if (privacyPolicySpan == null) {
            privacyPolicySpan = new PrivacyLinkSpan(getResources().getColor(R.color.light_blue_0D8EFF), false,
                    view -> openPrivacyPolicy(view));
        }

        // Inclusive flags let text inserted at either boundary join the link; character 12 falls
        // between the two ranges and belongs to neither.
        agreementText.setSpan(userAgreementSpan, 6, 12, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        agreementText.setSpan(privacyPolicySpan, 13, agreementText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return agreementText;
    }

    public final void initViews() {
        binding.titleBar.setTitle("");

        // When the exchangeVersion switch is on, the third label gets an alternate protocols text;
        // otherwise the layout's text stays.
        if (CloudSwitchManager.exchangeVersion) {
            binding.thirdTextView.setText(getString(R.string.register_protocols_label_jiFenXiang));
        }

        // 设置账号输入框的提示文字
        String phoneHint = getString(R.string.register_gp_id_hint);
        // If the hint contains "(", everything from the first one to the end is drawn at 11sp; for
        // a hint "abc(def)" the span covers indices 3 to 8. Without a bracket, the plain resource
        // is set.
        SpannableString phoneHintSpannable = new SpannableString(phoneHint);
        if (phoneHint.contains("(")) {
            int startPosition = phoneHint.indexOf("(");
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan((int) ScreenUtils.spToPx(getResources(), 11.0f));
            phoneHintSpannable.setSpan(sizeSpan, startPosition, phoneHint.length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            binding.phoneInput.setHint(phoneHintSpannable);
        } else {
            binding.phoneInput.setHint(R.string.register_gp_id_hint);
        }
        // Plain text class, so the account field accepts any characters, not only digits.
        binding.phoneInput.setInputType(InputType.TYPE_CLASS_TEXT);

        // 设置密码的提示文字
        String passwordHint = getString(R.string.register_password_hint);
        // Same bracket-sizing rule as the account hint.
        SpannableString passwordHintSpannable = new SpannableString(passwordHint);
        if (passwordHint.contains("(")) {
            int startPosition = passwordHint.indexOf("(");
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan((int) ScreenUtils.spToPx(getResources(), 11.0f));
            passwordHintSpannable.setSpan(sizeSpan, startPosition, passwordHint.length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            binding.passwordInput.setHint(passwordHintSpannable);
        } else {
            binding.passwordInput.setHint(R.string.register_password_hint);
        }

        binding.codeInput.setHint(R.string.register_password_again_hint);

        // The length limit comes from the base activity; its bound is not set here.
        limitIdLength(binding.phoneInput);

        binding.firstTextView.setText(R.string.register_p_tag);

        // 绑定隐私条款与用户协议
        SpannableString agreementText = buildAgreementText();
        binding.secondTextView.setText(agreementText);
        // LinkMovementMethod is what routes taps to the spans; the transparent highlight hides the
        // press background.
        binding.secondTextView.setMovementMethod(LinkMovementMethod.getInstance());
        binding.secondTextView.setHighlightColor(Color.TRANSPARENT);
    }

    public final void initListeners() {
        binding.titleBar.setLeftImgOnClickListener(v -> onBackClick(v));
        binding.titleBar.setTitleBarBackgroundColor(getResources().getColor(android.R.color.white));

        // 密码输入框输入时密码不可见
        binding.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.codeInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        limitPasswordLength(binding.passwordInput);
        limitPasswordLength(binding.codeInput);

        // Both views route to onClick, which dispatches on view id.
        binding.firstTextView.setOnClickListener(this);
        binding.iconImage.setOnClickListener(this);

        // The agreement box starts checked or unchecked according to protocolCheck;
        // checkAndRegister reads this flag.
        binding.iconImage.setSelected(CloudSwitchManager.protocolCheck);
    }

    private void onBackClick(View v) {
        Analytics.getInstance().getEventReporter().onEvent(2504);
        onBackPressed();
    }

    /**
     * The analytics event is reported after checkAndRegister whatever its outcome, including when
     * validation stops early.
     */
    public final void onRegisterClick() {
        checkAndRegister();
        Analytics.getInstance().getEventReporter().onEvent(2506);
    }

    /**
     * Checks run in order: account, password, confirmation, equality, PasswordChecker rule,
     * agreement box. The first failure shows its toast and returns, so only one message appears;
     * with a filled account and two different passwords, the mismatch toast shows and the strength
     * rule is never checked.
     */
    public final void checkAndRegister() {
        String phoneNum = binding.phoneInput.getText();
        String password1 = binding.passwordInput.getText();
        String password2 = binding.codeInput.getText();

        if (TextUtils.isEmpty(phoneNum)) {
            showToastRes(R.string.tips_please_input_gp);
            return;
        }

        if (TextUtils.isEmpty(password1)) {
            showToastRes(R.string.register_tips_please_input_password);
            return;
        }

        if (TextUtils.isEmpty(password2)) {
            showToastRes(R.string.register_tip_please_input_password2);
            return;
        }

        if (!TextUtils.equals(password1, password2)) {
            showToastRes(R.string.register_password2_are_not_the_same);
            return;
        }

        if (!PasswordChecker.isValid(password1)) {
            showToastRes(R.string.register_password_tip);
            return;
        }

        if (!binding.iconImage.isSelected()) {
            ToastUtil.show("请查阅并确认《用户协议》和《隐私政策》");
            return;
        }

        // 28 为默认参数掩码
        register(phoneNum, password1);
    }

    @Override
    public void onBackPressed() {
        // Does not call super: it finishes directly, then reports login result 22 to
        // AccountManager, hides the keyboard and releases both spans. The fields keep their
        // references, so buildAgreementText would still return the cached text.
        finish();

        AccountManager.Companion.getInstance().notifyLoginResult(22);
        ActivityHelper.closeSoftInput(this);

        if (userAgreementSpan != null) {
            userAgreementSpan.release();
        }
        if (privacyPolicySpan != null) {
            privacyPolicySpan.release();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by resource id; ids without a case are ignored.
        switch (v.getId()) {
        case R.id.btn_register_next:
            onRegisterClick();
            break;
        case R.id.iv_auth_confirm3:
            // Toggles the agreement flag, then reports a different event for the checked and the
            // unchecked state.
            binding.iconImage.setSelected(!binding.iconImage.isSelected());
            if (binding.iconImage.isSelected()) {
                Analytics.getInstance().getEventReporter().onEvent(2511);
            } else {
                Analytics.getInstance().getEventReporter().onEvent(2510);
            }
            break;
        default:
            break;
        }
    }
}
