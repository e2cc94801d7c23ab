/*
 * Shows the about screen: logo and slogan, the version name, a line with user-agreement and
 * privacy links, a record-number line that opens a web page, and account or serial-number text.
 * onCreate inflates the binding, then initUi runs initViews, initSpans and updateAccountInfo in
 * that order. All three need the binding to be set first. The two link spans are kept in fields so
 * each is built at most once and released in onDestroy.
 */
package com.ll.llgame.module.settings.view.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.ll.llgame.databinding.ActivityAboutUsBinding;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.R;

import app.channel.AppConfig;
import app.channel.ApiUrls;
import app.ad.config.InitManager;
import app.ad.config.UserInfoManager;
import app.ad.config.ViewJumpManager;
import app.ad.config.CloudSwitchManager;
import app.common.AppUtils;
import app.common.StringUtils2;
import app.game.core.view.widget.PrivacyLinkSpan;

import kotlin.jvm.internal.Intrinsics;

/**
 * activity：关于我们
 */

public final class AboutUsActivity extends BaseActivity  {

    /**
     * Assigned in onCreate before any init method runs; every view access goes through it.
     */
    public ActivityAboutUsBinding binding;

    /**
     * Created lazily in initSpans and reused if initSpans runs again. Released in onDestroy.
     */
    public PrivacyLinkSpan userAgreementSpan;

    public PrivacyLinkSpan privacySpan;

    /**
     * Opens the user agreement in a web view with an empty title.
     */
    public static final void onUserAgreementClick(final AboutUsActivity activity,
            final View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ViewJumpManager.openWebView(activity, "", ApiUrls.agreementUrl);
    }

    public static final void onPrivacyClick(final AboutUsActivity activity, final View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ViewJumpManager.openWebView(activity, "", ApiUrls.concealUrl);
    }

    /**
     * Opens a fixed lookup site in a web view, whichever label initSpans gave the record line.
     */
    public static final void onIcpClick(final AboutUsActivity activity, final View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ViewJumpManager.openWebView(activity, "",
                "https://beian.miit.gov.cn");
    }

    public static final void onBackClick(final AboutUsActivity activity, final View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    @Override
    public void setLightStatusBar() {
        // 6.0 及以上：浅色状态栏，状态栏背景设为白色
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = getWindow()
                    .getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
            // setSystemUiVisibility replaces the whole flag set, so any other system UI flags on
            // the decor view are cleared here.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    public final void initSpans() {
        SpannableString tipSpan = new SpannableString(getString(R.string.about_us_info));
        if (userAgreementSpan == null) {
            userAgreementSpan = new PrivacyLinkSpan(getResources().getColor(R.color.orange_ff8500),
                    false, view -> AboutUsActivity
                    .onUserAgreementClick(this, view));
        }
        // Characters 0 to 5 of the about text become the user-agreement link, because the end
        // index 6 is exclusive.
        tipSpan.setSpan(userAgreementSpan, 0, 6,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (privacySpan == null) {
            privacySpan = new PrivacyLinkSpan(getResources().getColor(R.color.orange_ff8500),
                    false, view -> AboutUsActivity
                    .onPrivacyClick(this, view));
        }
        // The privacy link runs from index 9 to the end of the string, so the text must be at
        // least 9 characters long or setSpan throws.
        tipSpan.setSpan(privacySpan, 9, tipSpan.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView textView = binding.textView1;
        textView.setText(tipSpan);
        // LinkMovementMethod sends taps on the spans to their click handlers; without it the links
        // do not respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // A highlight color of 0 is fully transparent, so tapping a link leaves no selection
        // background.
        textView.setHighlightColor(0);

        binding.versionName.setText(
                StringUtils2.format(getString(R.string.version_flag),
                        AppUtils.getVersionName(this)));

        // Only the label differs between the two branches; the click handler set below is the same
        // either way.
        if (InitManager.INSTANCE.getExchangeVersion()) {
            binding.myAdviceRecord.setText(R.string.app_publish_info);
        } else {
            binding.myAdviceRecord.setText(R.string.app_icp_info);
        }
        binding.myAdviceRecord.setOnClickListener(
                view -> AboutUsActivity.onIcpClick(this, view));
    }

    public final void initViews() {
        if (CloudSwitchManager.exchangeVersion) {
            binding.personalCenterIcon.setImageResource(R.drawable.exchange_about_us_logo);
            binding.textView.setText(getString(R.string.help_title));
        } else {
            binding.personalCenterIcon.setImageResource(R.drawable.about_us_logo);
            binding.textView.setText(getString(R.string.about_us_slogan));
        }
        binding.personalCenterNickname.setText(getString(R.string.app_name));
        GPGameTitleBar titleBar = binding.infoTitleBar;
        titleBar.getMidTitle().setText(getString(R.string.about_us));
        titleBar.setTitleBarBackgroundColor(titleBar.getResources().getColor(android.R.color.white));
        titleBar.setLeftImgOnClickListener(
                view -> AboutUsActivity.onBackClick(this, view));
    }

    public final void initUi() {
        initViews();
        initSpans();
        updateAccountInfo();
    }

    public final void updateAccountInfo() {
        if (UserInfoManager.getUserInfo().isLoggedIn()) {
            binding.myCommitRecord.setVisibility(View.VISIBLE);
            // When logged in, the account format string is filled with the SDK app id and the
            // user's uin. Otherwise only the SDK app id goes into the serial-number format.
            binding.myCommitRecord.setText(StringUtils2.format(getString(R.string.app_account_info),
                    String.valueOf(AppConfig.sdkAppId),
                    String.valueOf(UserInfoManager.getUserInfo().getUin())));
        } else {
            binding.myCommitRecord.setText(StringUtils2
                    .format("序列号: c%s", String.valueOf(AppConfig.sdkAppId)));
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAboutUsBinding inflate = ActivityAboutUsBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        setContentView(inflate.getRoot());
        initUi();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null checks cover the case where initSpans never ran, so release is called only on
        // spans that were built.
        if (userAgreementSpan != null) {
            userAgreementSpan.release();
        }
        if (privacySpan != null) {
            privacySpan.release();
        }
    }
}
