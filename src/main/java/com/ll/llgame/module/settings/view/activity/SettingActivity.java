/*
 * Settings screen driven by a SettingsViewModel. onCreate inflates the binding and gets the view
 * model. It then binds the view model to the layout with this activity as lifecycle owner. It also
 * observes four LiveData streams, for update checks, URLs to open, server environment and channel,
 * each handled by a static on…Event method. initSettings then fills in the title bar, version
 * name, toggle and update red dot, and hides items according to cloud switches. The binding and
 * view model are both assigned before any observer is registered, because every handler writes
 * through them.
 */
package com.ll.llgame.module.settings.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.ll.llgame.databinding.ActivitySettingBinding;
import com.ll.llgame.module.settings.viewmodel.SettingsViewModel;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.R;

import app.ad.config.ConfigUtils;
import app.ad.config.CloudSwitchManager;
import app.settings.data.UrlEvent;
import app.settings.state.CheckUpdateUIState;
import app.settings.state.ChannelUIState;
import app.settings.state.DebugModeUIState;
import app.common.AppUtils;
import app.common.ToastUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * 设置
 */
public final class SettingActivity extends BaseActivity {

    public ActivitySettingBinding settingBinding;

    public SettingsViewModel settingsViewModel;

    public static final void onBackClick(final SettingActivity activity, final View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    public static final void onCheckUpdateEvent(final SettingActivity activity,
            final CheckUpdateUIState updateUIState) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // State 1 shows loading. State 2 refreshes through onListRefresh and reads again whether a
        // new version exists to set the red dot. Other states are ignored.
        switch (updateUIState.getCheckUpdateState()) {
            case 1:
                activity.showLoading();
                break;
            case 2:
                activity.onListRefresh();
                activity.setSwitchState(ConfigUtils.hasNewVersion());
                break;
            default:
        }
    }

    public static final void onOpenUrlEvent(final SettingActivity activity,
            final UrlEvent urlEvent) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The URL from the event is opened through ConfigUtils with this activity as the context.
        ConfigUtils.INSTANCE.openUrl(activity, urlEvent.getUrl());
    }

    public static final void onServiceEnvEvent(final SettingActivity activity,
            final DebugModeUIState uiState) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // State 20 hides the debug, server and channel rows. States 21 and 22 show the server and
        // channel rows and label the environment as production or test. showServiceBanner does not
        // make the debug-mode row visible again. Other states are ignored.
        switch (uiState.getState()) {
            case 20:
                activity.hideServiceViews();
                break;
            case 21:
                activity.showServiceBanner();
                activity.settingBinding.serverEnvText.setText("当前是正式服");
                break;
            case 22:
                activity.showServiceBanner();
                activity.settingBinding.serverEnvText.setText("当前是测试服");
                break;
            default:
        }
    }

    public static final void onChannelEvent(final SettingActivity activity,
            final ChannelUIState channelState) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // State 10 shows loading and state 11 shows a toast asking for a valid channel number.
        // Other states are ignored.
        switch (channelState.getState()) {
            case 10:
                activity.showLoading();
                break;
            case 11:
                ToastUtil.show("请输入正确的渠道号");
                break;
            default:
        }
    }

    public final void hideServiceViews() {
        settingBinding.debugModeLayout.setVisibility(View.GONE);
        settingBinding.serverEnvLayout.setVisibility(View.GONE);
        settingBinding.channelLayout.setVisibility(View.GONE);
    }

    public final void initTitleBar() {
        GPGameTitleBar titleBar = settingBinding.titleBar;
        titleBar.getMidTitle().setText(getText(R.string.setting_title));
        titleBar.setLeftImgOnClickListener(view -> SettingActivity.onBackClick(this, view));
    }

    public final void initSettings() {
        initTitleBar();
        settingBinding.checkUpdateItem.setRightText(AppUtils.getVersionName(this), false);
        settingBinding.settingToggle.setChecked(settingsViewModel.isToggleChecked());
        // The same check the update observer repeats after state 2. Running it here makes the dot
        // correct before any check runs.
        setSwitchState(ConfigUtils.hasNewVersion());
        // Cloud switches only hide views here. Nothing in this class shows them again, so
        // otherwise the layout's default visibility applies.
        if (CloudSwitchManager.blockSelfUpdate) {
            settingBinding.checkUpdateItem.setVisibility(View.GONE);
        }

        if (CloudSwitchManager.exchangeVersion) {
            settingBinding.exchangeHiddenItem.setVisibility(View.GONE);
            settingBinding.exchangeHiddenSection.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settingBinding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(settingBinding.getRoot());
        // A ViewModelProvider scoped to this activity returns the same view model across
        // configuration changes. LiveData may therefore redeliver its last value to the newly
        // registered observers.
        settingsViewModel = new ViewModelProvider(this).get(SettingsViewModel.class);
        // A lifecycle owner is needed so that LiveData used in the layout's binding expressions
        // updates the views.
        settingBinding.setLifecycleOwner(this);
        settingBinding.setViewModel(settingsViewModel);
        settingsViewModel.getCheckUpdateLiveData().observe(this,
                updateUIState -> SettingActivity.onCheckUpdateEvent(this, updateUIState));
        settingsViewModel.getUrlEventLiveData().observe(this,
                urlEvent -> SettingActivity.onOpenUrlEvent(this, urlEvent));
        settingsViewModel.getDebugModeLiveData().observe(this,
                uiState -> SettingActivity.onServiceEnvEvent(this, uiState));
        settingsViewModel.getChannelLiveData().observe(this,
                channelState -> SettingActivity.onChannelEvent(this, channelState));
        // Runs after the observers are registered. It needs settingsViewModel already set because
        // it reads isToggleChecked.
        initSettings();
    }

    /**
     * True shows the red dot on the update item and false hides it. Called both at startup and
     * after an update check.
     */
    public final void setSwitchState(final boolean switchOn) {
        if (switchOn) {
            settingBinding.checkUpdateItem.showRedPoint();
        } else {
            settingBinding.checkUpdateItem.hideRedPoint();
        }
    }

    public final void showServiceBanner() {
        settingBinding.serverEnvLayout.setVisibility(View.VISIBLE);
        settingBinding.channelLayout.setVisibility(View.VISIBLE);
    }
}
