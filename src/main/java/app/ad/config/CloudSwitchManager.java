/*
 * Holds process-wide feature switches in static fields and fills them on each loadCloudSwitches
 * call from one of three sources. A default APK tail channel gives fixed values, a successful
 * cloud request gives the remote config, and a failed request gives cached preferences plus
 * manifest meta-data. Every path ends by calling the registered OnFinishListener, so callers
 * register it and read the switches inside onFinish. The Companion (FeatureSwitch) wraps the same
 * static fields and hands out the lazily built single instance from CloudSwitchManagerFactory. The
 * download concurrency read here is written into DownloadTask's static limits and cached in
 * preferences for later failed requests.
 */
package app.ad.config;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.channel.ApiUrls;
import app.channel.AppConfig;
import com.brinetec.android.plugin.util.DeviceInfo;
import app.download.hook.core.DownloadTask;
import app.common.AppUtils;
import app.common.ChannelWriter;
import app.common.NetUtil;
import app.common.StringUtils2;
import app.util.common.cloud.CloudConfigs;
import com.xxlib.utils.log.Logger;
import app.util.common.prefs.PrefsUtil;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CloudSwitchManager {

    /**
     * Set by cloud key block_download only for the app's own channel, or from meta-data on a
     * failed request; static, so every instance and FeatureSwitch share one value.
     */
    public static boolean blockDownload;
    /**
     * Turned on by show_majia equal to 1 or by meta-data IS_PRETENDER; the success path only ever
     * turns it on.
     */
    public static boolean pretender;
    /**
     * Turned on by block_self_update equal to 1 or meta-data IS_BLOCK_SELF_UPDATE; cleared only on
     * the default-channel path or by readMetaData.
     */
    public static boolean blockSelfUpdate;
    /**
     * Turned on by is_exchange_version 1 and off by 3; a default channel also forces it off.
     */
    public static boolean exchangeVersion; // 变换版本
    /** Selling accounts is on (ExchangeRecordActivity words its bind-WeChat guide for sellers); no cloud key sets it yet. */
    public static boolean sellSwitch;
    /**
     * Starts as sdkAppId and is replaced by the numeric APK tail channel when one is present;
     * compared with AppConfig.defaultIds and sdkAppId to decide which switches apply.
     */
    public static int apkTailChannelId = AppConfig.sdkAppId;
    public static boolean showOnePass = true;
    /** Whether rebate (fanli) labels show on discounts; the cloud config sends no key for it here, so it stays on. */
    public static boolean fanliSwitch = true;
    /**
     * Goes false when offline on platform 1 or when is_exchange_version is 2, and back to true
     * when it is 4.
     */
    public static boolean cloudEnabled = true;
    public static boolean protocolCheck = true;
    public static boolean needSetPassword = true;
    public static String qqGroupNum = "123456789";
    public static String modifyNameTip = "";
    /**
     * Only cloud values 0 and 1 of ad_auto_download change it; any other value keeps the earlier
     * setting.
     */
    public static boolean adAutoDownload;
    /**
     * 详情页ICP 备案 是否展示
     */
    public static int gameDetailIcpShow;
    public static final Companion FeatureSwitch = new Companion(null);
    /**
     * Built on the first getValue by CloudSwitchManagerFactory; LazyKt.lazy without a mode
     * argument synchronizes that build, so all callers share one instance.
     */
    public static final Lazy<CloudSwitchManager> instance =
            LazyKt.lazy(CloudSwitchManagerFactory.instance);

    /**
     * Read at the moment a load path finishes, not when loading starts, and notified once per
     * load.
     */
    public OnFinishListener listener;

    public final OnFinishListener getListener() {
        return listener;
    }

    public final void setListener(OnFinishListener listener) {
        this.listener = listener;
    }

    public CloudSwitchManager() {

    }

    public CloudSwitchManager(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * 加载云开关
     */
    public final void loadCloudSwitches() {
        // Being offline on platform 1 only clears the cloud flag; the method still goes on to try
        // the request.
        if (!NetUtil.isNetworkConnected(AppUtils.getContext())
                && InitManager.INSTANCE.getPlatform() == 1) {
            cloudEnabled = false;
        }
        // read the APK tail channel
        try {
            // Non-numeric channel text throws NumberFormatException, which skips the log and keeps
            // the earlier id (sdkAppId until a parse succeeds).
            String apkTailChannel = ChannelWriter.getApkTailChannel(AppUtils.getContext());
            if (!TextUtils.isEmpty(apkTailChannel)) {
                apkTailChannelId = Integer.parseInt(apkTailChannel);
            }
            Logger.log("CloudSwitchManager", Intrinsics.stringPlus("APK_TAIL_CHANNEL_ID:", apkTailChannelId));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // A default channel short-circuits: the three restriction flags are cleared, the listener
        // is told, and no request is made, so a blockDownload set by an earlier load ends false.
        for (int i : AppConfig.defaultIds) {
            if (apkTailChannelId == i) {
                // 命中默认渠道时不拉取云开关
                blockDownload = false;
                blockSelfUpdate = false;
                exchangeVersion = false;
                OnFinishListener onFinishListener = this.listener;
                if (onFinishListener != null) {
                    onFinishListener.onFinish();
                }
                return;
            }
        }
        String androidApiUrl = ApiUrls.INSTANCE.getAndroidApiUrl();
        String deviceId = DeviceInfo.getDeviceId(AppUtils.getContext());
        // The URL template receives device id, SDK app id and platform, in that order.
        String url = StringUtils2
                .format(androidApiUrl, deviceId, AppConfig.sdkAppId, InitManager.INSTANCE.getPlatform());
        CloudConfigs.request(url, new CloudConfigs.Callback() {
            @Override
            public void onSuccess() {
                // Cloud value first, then the last cached count, then DownloadTask's current count
                // as the final fallback.
                int concurrentInt = CloudConfigs
                        .getInt("download_concurrent_count", PrefsUtil
                                .getInt("KEY_DOWNLOAD_CONCURRENT_COUNT", DownloadTask
                                        .downloadConcurrentCount));
                DownloadTask.downloadConcurrentCount = concurrentInt;
                // The task limit is twice the concurrency but never below 1: a count of 3 gives 6,
                // while 1, 0 or a negative count gives 1.
                if (concurrentInt <= 1) {
                    DownloadTask.downloadTaskLimit = 1;
                } else {
                    DownloadTask.downloadTaskLimit = concurrentInt * 2;
                }
                // 缓存配置
                PrefsUtil.putInt("KEY_DOWNLOAD_CONCURRENT_COUNT",
                        DownloadTask.downloadConcurrentCount);
                // The count cached just above is what onRequestFail reads back when a later
                // request fails.
                Logger.log("CloudSwitchManager",
                        "TaskConfig : " + DownloadTask.downloadConcurrentCount + ", " +
                                DownloadTask.downloadTaskLimit);
                int blockDownloadInt = CloudConfigs
                        .getInt("block_download", 0);
                Logger.log("CloudSwitchManager", Intrinsics.stringPlus("block download:",
                        blockDownloadInt == 1));
                // Needs both the value 1 and a tail channel equal to sdkAppId; a 0 never clears a
                // flag an earlier load set.
                if (blockDownloadInt == 1 &&
                    CloudSwitchManager.apkTailChannelId ==
                            AppConfig.sdkAppId) {
                    CloudSwitchManager.blockDownload = true;
                }
                //是否展示马甲
                int showMajiaInt =
                        CloudConfigs.getInt("show_majia", 0);
                Logger.log("CloudSwitchManager",
                        Intrinsics.stringPlus("show majia:", showMajiaInt));
                if (showMajiaInt == 1) {
                    CloudSwitchManager.pretender = true;
                }
                int blockUpdateInt = CloudConfigs
                        .getInt("block_self_update", 0);
                Logger.log("CloudSwitchManager",
                        Intrinsics.stringPlus("block self update:",
                                blockUpdateInt));
                if (blockUpdateInt == 1) {
                    CloudSwitchManager.blockSelfUpdate = true;
                }
                //是否变换版本
                int isExchangeVersionInt = CloudConfigs
                        .getInt("is_exchange_version", 0);
                Logger.log("CloudSwitchManager", Intrinsics.stringPlus("isExchangeVersionInt:",
                        isExchangeVersionInt));
                // The nested checks act as a switch: 1 sets exchangeVersion, 2 disables the cloud
                // flag, 3 clears exchangeVersion, 4 re-enables the cloud flag, and any other value
                // changes nothing.
                if (isExchangeVersionInt != 1) {
                    if (isExchangeVersionInt != 2) {
                        if (isExchangeVersionInt != 3) {
                            if (isExchangeVersionInt == 4) {
                                CloudSwitchManager.FeatureSwitch.setCloudEnabled(true);
                            }
                        } else {
                            CloudSwitchManager.exchangeVersion = false;
                        }
                    } else {
                        CloudSwitchManager.FeatureSwitch.setCloudEnabled(false);
                    }
                } else {
                    CloudSwitchManager.exchangeVersion = true;
                }
                //是否展示一键过
                int showOnePassInt = CloudConfigs
                        .getInt("show_one_pass", 1);
                Logger.log("CloudSwitchManager",
                        Intrinsics.stringPlus("showOnePass:", showOnePassInt));
                // The default is 1, so only an explicit 0 hides it; like protocolCheck below, this
                // path never turns it back on.
                if (showOnePassInt == 0) {
                    CloudSwitchManager.showOnePass = false;
                }
                //是否需要协议勾选
                int protocolCheckInt = CloudConfigs
                        .getInt("protocol_check", 1);
                Logger.log("CloudSwitchManager",
                        Intrinsics.stringPlus("isProtocolCheck:", protocolCheckInt));
                if (protocolCheckInt == 0) {
                    CloudSwitchManager.protocolCheck = false;
                }
                //是否需要设置密码
                int needSetPasswordInt = CloudConfigs
                        .getInt("need_set_password", 1);
                Logger.log("CloudSwitchManager", Intrinsics.stringPlus("needSetPassword:",
                        needSetPasswordInt));
                // qq群
                String qqNum =
                        CloudConfigs.getString("qq_group_guide", "123456789");
                // Overwritten on every success with whatever CloudConfigs returns, the passed
                // default included.
                CloudSwitchManager.FeatureSwitch.setQqGroupNum(qqNum);
                Logger.log("CloudSwitchManager",
                        Intrinsics.stringPlus("QQ group guide:", CloudSwitchManager.FeatureSwitch.getQqGroupNum()));
                // 修改用户昵称的时候展示的文案
                String showTip =
                        CloudConfigs.getString("modify_unickname_word", "");
                CloudSwitchManager.FeatureSwitch.setModifyNameTip(showTip);
                // The password value read earlier is applied only here; 0 clears it and any other
                // value leaves it unchanged.
                if (needSetPasswordInt == 0) {
                    CloudSwitchManager.FeatureSwitch.setNeedSetPassword(false);
                }
                //广告是否自动下载
                int adAutoDownloadInt = CloudConfigs
                        .getInt("ad_auto_download", 0);
                switch (adAutoDownloadInt) {
                    case 0:
                        CloudSwitchManager.FeatureSwitch.setAdAutoDownload(false);
                        break;
                    case 1:
                        CloudSwitchManager.FeatureSwitch.setAdAutoDownload(true);
                        break;
                }
                //详情页是否显示ICP
                int gameDetailIcpShowInt = CloudConfigs
                        .getInt("game_detail_icp_show", 0);
                // Stored as the raw int with no range check.
                CloudSwitchManager.FeatureSwitch.setGameDetailIcpShow(gameDetailIcpShowInt);
                // The listener is read after every switch is set, so onFinish sees the final
                // values.
                OnFinishListener onFinishListener = CloudSwitchManager.this.listener;
                if (onFinishListener != null) {
                    onFinishListener.onFinish();
                }
            }

            @Override
            public void onRequestFail() {
                //请求失败时从本地获取开关
                Logger.log("CloudSwitchManager", "cloud switch onRequestFail");
                // Without a response, the cached count (or the current DownloadTask count) goes
                // through the same limit formula as onSuccess.
                int concurrentInt =
                        PrefsUtil.getInt("KEY_DOWNLOAD_CONCURRENT_COUNT", DownloadTask.downloadConcurrentCount);
                DownloadTask.downloadConcurrentCount = concurrentInt;
                if (concurrentInt <= 1) {
                    DownloadTask.downloadTaskLimit = 1;
                } else {
                    DownloadTask.downloadTaskLimit = (concurrentInt * 2);
                }
                Logger.log("CloudSwitchManager",
                        "TaskConfig : " + DownloadTask.downloadConcurrentCount + ", " +
                                DownloadTask.downloadTaskLimit);
                // Meta-data overwrites all three flags outright, so a failed request can clear
                // flags an earlier success set.
                CloudSwitchManager.this.readMetaData();
                OnFinishListener onFinishListener = CloudSwitchManager.this.listener;
                if (onFinishListener != null) {
                    onFinishListener.onFinish();
                }
            }
        });
    }

    /**
     * 从 manifest meta-data 读取本地开关 */
    public final void readMetaData() {
        // Each flag defaults to false when its meta-data key is missing, so unlike onSuccess this
        // can turn flags off.
        try {
            ApplicationInfo appInfo =
                    AppUtils.findApplication().getPackageManager()
                            .getApplicationInfo(AppUtils.getContext().getPackageName(), PackageManager.GET_META_DATA);
            Intrinsics.checkNotNullExpressionValue(appInfo,
                    "getApplication().package…ageManager.GET_META_DATA)");
            blockDownload = appInfo.metaData
                    .getBoolean("IS_CLOSE_DOWNLOAD", false);
            pretender = appInfo.metaData
                    .getBoolean("IS_PRETENDER", false);
            blockSelfUpdate = appInfo.metaData
                    .getBoolean("IS_BLOCK_SELF_UPDATE", false);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, all three flags keep their previous values.
            e.printStackTrace();
        }
    }

    public final boolean isFanliSwitchOn() {
        return fanliSwitch;
    }

    public static final class Companion {
        public Companion() {
        }

        public final CloudSwitchManager getInstance() {
            return instance.getValue();
        }

        public final String getModifyNameTip() {
            return modifyNameTip;
        }

        public final String getQqGroupNum() {
            return qqGroupNum;
        }

        public final int getGameDetailIcpShow() {
            return gameDetailIcpShow;
        }

        public final boolean getNeedSetPassword() {
            return needSetPassword;
        }

        public final boolean getAdAutoDownload() {
            return adAutoDownload;
        }

        public final boolean isCloudEnabled() {
            return CloudSwitchManager.cloudEnabled;
        }

        public final void setAdAutoDownload(boolean adAutoDownload) {
            CloudSwitchManager.adAutoDownload = adAutoDownload;
        }

        public final void setModifyNameTip(String modifyNameTip) {
            // The Kotlin parameter check rejects null before the shared static field is written.
            Intrinsics.checkNotNullParameter(modifyNameTip, "<set-?>");
            CloudSwitchManager.modifyNameTip = modifyNameTip;
        }

        public final void setQqGroupNum(String qqGroupNum) {
            Intrinsics.checkNotNullParameter(qqGroupNum, "<set-?>");
            CloudSwitchManager.qqGroupNum = qqGroupNum;
        }

        public final void setGameDetailIcpShow(int gameDetailIcpShow) {
            CloudSwitchManager.gameDetailIcpShow = gameDetailIcpShow;
        }

        public final void setNeedSetPassword(boolean needSetPassword) {
            CloudSwitchManager.needSetPassword = needSetPassword;
        }

        public final void setCloudEnabled(boolean cloudEnabled) {
            CloudSwitchManager.cloudEnabled = cloudEnabled;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Carries no result: listeners read the static switches once it fires.
     */
    public interface OnFinishListener {
        void onFinish();
    }
}
