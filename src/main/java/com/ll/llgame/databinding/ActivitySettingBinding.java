package com.ll.llgame.databinding;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;
import com.ll.llgame.module.settings.view.activity.AboutUsActivity;
import com.ll.llgame.module.settings.view.widget.SettingItemView;
import com.ll.llgame.module.settings.viewmodel.SettingsViewModel;
import com.ll.llgame.view.widget.GPGameTitleBar;

import app.ad.config.ViewJumpManager;
import app.channel.ApiUrls;

/**
 * Binding for activity_setting (the settings screen), its rows built in code inside the layout's
 * frame: check update, about us, feedback, the user agreement and privacy pages, clean cache and
 * account management (hidden in the exchange version), and the debug rows (test-server switch,
 * server label, channel). setViewModel wires the rows to the SettingsViewModel.
 */
public final class ActivitySettingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final GPGameTitleBar titleBar;
    @NonNull
    public final SettingItemView checkUpdateItem;
    @NonNull
    public final SettingItemView aboutItem;
    @NonNull
    public final SettingItemView feedbackItem;
    @NonNull
    public final SettingItemView agreementItem;
    @NonNull
    public final SettingItemView privacyItem;
    @NonNull
    public final SettingItemView exchangeHiddenItem;
    @NonNull
    public final LinearLayout exchangeHiddenSection;
    @NonNull
    public final SettingItemView accountManageItem;
    @NonNull
    public final LinearLayout debugModeLayout;
    @NonNull
    public final Switch settingToggle;
    @NonNull
    public final LinearLayout serverEnvLayout;
    @NonNull
    public final TextView serverEnvText;
    @NonNull
    public final LinearLayout channelLayout;
    @NonNull
    public final EditText channelInput;
    @NonNull
    public final Button channelButton;

    private SettingsViewModel viewModel;

    private ActivitySettingBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        Context context = rootView.getContext();
        ScrollView scroll = new ScrollView(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xFFF5F5F5);
        scroll.addView(list, new ViewGroup.LayoutParams(-1, -2));
        rootView.addView(scroll, new FrameLayout.LayoutParams(-1, -1));

        titleBar = new GPGameTitleBar(context);
        list.addView(titleBar, new LinearLayout.LayoutParams(-1, dp(context, 48)));

        checkUpdateItem = row(list, "检查更新");
        aboutItem = row(list, "关于我们");
        feedbackItem = row(list, "意见反馈");
        agreementItem = row(list, "用户协议");
        privacyItem = row(list, "隐私政策");
        exchangeHiddenItem = row(list, "清除缓存");
        exchangeHiddenSection = new LinearLayout(context);
        exchangeHiddenSection.setOrientation(LinearLayout.VERTICAL);
        list.addView(exchangeHiddenSection, new LinearLayout.LayoutParams(-1, -2));
        accountManageItem = row(exchangeHiddenSection, "账号管理");

        debugModeLayout = line(list);
        TextView toggleTitle = text(context, "测试服");
        debugModeLayout.addView(toggleTitle, new LinearLayout.LayoutParams(0, -2, 1f));
        settingToggle = new Switch(context);
        debugModeLayout.addView(settingToggle);

        serverEnvLayout = line(list);
        serverEnvText = text(context, "");
        serverEnvLayout.addView(serverEnvText);

        channelLayout = line(list);
        channelInput = new EditText(context);
        channelInput.setHint("渠道号");
        channelInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        channelLayout.addView(channelInput, new LinearLayout.LayoutParams(0, -2, 1f));
        channelButton = new Button(context);
        channelButton.setText("修改渠道");
        channelLayout.addView(channelButton);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_setting, null, false);
        root.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return new ActivitySettingBinding((FrameLayout) root);
    }

    /** The rows only act through a view model; LiveData observers are set by the screen. */
    public void setLifecycleOwner(LifecycleOwner owner) {
    }

    public void setViewModel(SettingsViewModel model) {
        this.viewModel = model;
        Context context = rootView.getContext();
        checkUpdateItem.setOnClickListener(v -> viewModel.checkUpdate());
        aboutItem.setOnClickListener(v -> context.startActivity(new Intent(context, AboutUsActivity.class)));
        feedbackItem.setOnClickListener(v -> ViewJumpManager.openFeedback(context));
        agreementItem.setOnClickListener(v -> viewModel.openUrl(ApiUrls.agreementUrl));
        privacyItem.setOnClickListener(v -> viewModel.openUrl(ApiUrls.concealUrl));
        exchangeHiddenItem.setOnClickListener(v -> viewModel.cleanCache());
        accountManageItem.setOnClickListener(v -> viewModel.manageAccount());
        settingToggle.setOnCheckedChangeListener((button, checked) -> viewModel.onToggleChanged(checked));
        channelButton.setOnClickListener(v -> viewModel.applyChannel(channelInput.getText().toString().trim()));
    }

    private static SettingItemView row(LinearLayout parent, String title) {
        SettingItemView item = new SettingItemView(parent.getContext(), title);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.topMargin = 1;
        parent.addView(item, params);
        return item;
    }

    private static LinearLayout line(LinearLayout parent) {
        Context context = parent.getContext();
        LinearLayout line = new LinearLayout(context);
        line.setOrientation(LinearLayout.HORIZONTAL);
        line.setGravity(Gravity.CENTER_VERTICAL);
        line.setBackgroundColor(Color.WHITE);
        line.setPadding(dp(context, 15), dp(context, 8), dp(context, 15), dp(context, 8));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.topMargin = 1;
        parent.addView(line, params);
        return line;
    }

    private static TextView text(Context context, String value) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextColor(0xFF333333);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        return view;
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
