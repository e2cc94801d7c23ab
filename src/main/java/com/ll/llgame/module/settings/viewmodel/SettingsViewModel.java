package com.ll.llgame.module.settings.viewmodel;

import java.io.File;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import app.ad.config.ConfigUtils;
import app.ad.config.InitManager;
import app.channel.ApiUrls;
import app.channel.AppConfig;
import app.client.core.module.common.event.UpdateCheckEvent;
import app.common.AppUtils;
import app.common.StringUtils2;
import app.common.ToastUtil;
import app.dialog.DialogUtils;
import app.model.AppInfo;
import app.settings.data.SettingsDataSource;
import app.settings.data.SettingsRepository;
import app.settings.data.UrlEvent;
import app.settings.state.ChannelUIState;
import app.settings.state.CheckUpdateUIState;
import app.settings.state.DebugModeUIState;
import app.update.model.UpdateModel;
import app.util.common.cloud.CloudConfigs;
import app.util.common.prefs.PrefsUtil;
import com.brinetec.android.plugin.util.DeviceInfo;

/**
 * The settings rows (settings screen, and the mine page of the pretender build): update check
 * (1 checking, 2 done), web pages to open, the test-server switch and channel of debug builds
 * (20 hidden, 21 release server, 22 test server; channel 10 applied, 11 not a number), cache
 * cleaning and account management.
 */
public class SettingsViewModel extends ViewModel {
    private final SettingsRepository repository = new SettingsRepository(new SettingsDataSource());
    private final MutableLiveData<CheckUpdateUIState> checkUpdateLiveData = new MutableLiveData<>();
    private final MutableLiveData<UrlEvent> urlEventLiveData = new MutableLiveData<>();
    private final MutableLiveData<DebugModeUIState> debugModeLiveData = new MutableLiveData<>();
    private final MutableLiveData<ChannelUIState> channelLiveData = new MutableLiveData<>();

    public SettingsViewModel() {
        debugModeLiveData.setValue(new DebugModeUIState(!repository.isDebugMode() ? 20
                : repository.isTestSwitchEnabled() ? 22 : 21));
    }

    public LiveData<CheckUpdateUIState> getCheckUpdateLiveData() {
        return checkUpdateLiveData;
    }

    public LiveData<UrlEvent> getUrlEventLiveData() {
        return urlEventLiveData;
    }

    public LiveData<DebugModeUIState> getDebugModeLiveData() {
        return debugModeLiveData;
    }

    public LiveData<ChannelUIState> getChannelLiveData() {
        return channelLiveData;
    }

    public boolean isToggleChecked() {
        return repository.isTestSwitchEnabled();
    }

    /** The test-server switch: kept, and every url switched to that server. */
    public void onToggleChanged(boolean checked) {
        repository.setTestSwitchEnabled(checked);
        ApiUrls.INSTANCE.switchServer(checked);
        debugModeLiveData.setValue(new DebugModeUIState(checked ? 22 : 21));
    }

    /** A channel number typed in: applied when it is all digits. */
    public void applyChannel(String channel) {
        if (channel == null || channel.isEmpty() || !repository.isNumericChannel(channel)) {
            channelLiveData.setValue(new ChannelUIState(11));
            return;
        }
        channelLiveData.setValue(new ChannelUIState(10));
        repository.setChannel(channel);
    }

    /**
     * Asks the backend for the latest version (app_update of the cloud switches' answer): one other
     * than the installed one sets ConfigUtils' flag and UPDATE_NEW_VERSION and is offered in the
     * update dialog; without an answer the flag kept decides.
     */
    public void checkUpdate() {
        checkUpdateLiveData.setValue(new CheckUpdateUIState(1));
        String url = StringUtils2.format(ApiUrls.INSTANCE.getAndroidApiUrl(),
                DeviceInfo.getDeviceId(AppUtils.getContext()), AppConfig.sdkAppId, InitManager.getPlatform());
        CloudConfigs.request(url, new CloudConfigs.Callback() {
            @Override
            public void onSuccess() {
                JSONObject update = CloudConfigs.getObject("app_update");
                String version = update == null ? "" : update.optString("version");
                ConfigUtils.setHasNewVersion(!version.isEmpty()
                        && !version.equals(AppUtils.getVersionName(AppUtils.getContext())));
                if (ConfigUtils.hasNewVersion()) {
                    PrefsUtil.putString("UPDATE_NEW_VERSION", version);
                    DialogUtils.showUpdateActivity(AppUtils.getContext(), new UpdateModel(update.optInt("update_type"),
                            update.optString("content"), AppInfo.newBuilder().setDownloadUrl(update.optString("download_url")).build()));
                }
                EventBus.getDefault().post(new UpdateCheckEvent());
                onCheckDone();
            }

            @Override
            public void onRequestFail() {
                onCheckDone();
            }
        });
    }

    private void onCheckDone() {
        if (!ConfigUtils.hasNewVersion()) {
            ToastUtil.show("已是最新版本");
        }
        checkUpdateLiveData.setValue(new CheckUpdateUIState(2));
    }

    public void openUrl(String url) {
        urlEventLiveData.setValue(new UrlEvent(url));
    }

    public void manageAccount() {
        openUrl(ApiUrls.accountManageUrl);
    }

    /** Deletes the app's cache files (images, shares, downloads in progress are elsewhere). */
    public void cleanCache() {
        deleteChildren(AppUtils.getContext().getCacheDir());
        ToastUtil.show("缓存已清除");
    }

    public void onFirstEntryClick() {
        manageAccount();
    }

    public void onSecondEntryClick() {
        cleanCache();
    }

    public void onThirdEntryClick() {
        checkUpdate();
    }

    public void onFourthEntryClick() {
        openUrl(ApiUrls.agreementUrl);
    }

    private static void deleteChildren(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteChildren(child);
            }
            child.delete();
        }
    }
}
