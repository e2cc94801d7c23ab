package app.ad.config;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import ad.manager.AdManager;
import app.client.core.module.common.event.InitBannerRefreshEvent;
import app.common.AppUtils;
import app.exchange.sale.ExchangeManager;
import app.model.AdData;
import app.model.DravoNiaItem;
import app.model.JumpInfo;
import app.model.TabData;
import app.model.UserConfig;
import app.util.common.cloud.CloudConfigs;
import app.util.common.prefs.PrefsUtil;
import com.veltevio.chat_lib.manager.ChatConfigManager;
import ui.ad.voucher.VoucherAdManager;

/**
 * The start-up work of the app and the data it brings: run once per process after privacy
 * consent (user info, device brand, cloud switches, the new-user popup ad), then per main screen
 * (network watch, vouchers, the market state).
 * The exchange-version switch that the cloud sends is kept for the next start, whose splash reads it
 * before any request.
 */
public final class InitManager {
    public static final InitManager INSTANCE = new InitManager();

    private static final String KEY_EXCHANGE_VERSION = "KEY_IS_EXCHANGE_VERSION";

    /** The ad platform's settings; the ad platform starts only when they exist. */
    public static JSONObject adInfo;
    /** The game shown in the main screen's float point. */
    public static DravoNiaItem topSoft;
    /** The server's settings for the activity tab. */
    public static TabData sActivityTabData;
    /** Games waiting to be shown at the top of the mine tab. */
    public static List<DravoNiaItem> pendingSoft;
    private static List<DravoNiaItem> softList;
    private static List<DravoNiaItem> recommendList;
    /** The popup ads of the main screen. */
    private static List<AdData> taskItems;

    /** The VIP settings of the signed-in user (level and the texts shown for it); null until loaded. */
    public static AdConfig adConfig;
    /** The search box's default word (desc shown as the hint, key searched); null until loaded. */
    public static SearchDefaultKey sSearchDefaultKey;
    /** The server's login settings (login types to hide); null until loaded. */
    private static UserConfig configSource;
    private static boolean autoDownloadEnabled;

    private static boolean initialized;
    private static NetworkMonitor networkMonitor;

    public static DravoNiaItem getTopSoft() {
        return topSoft;
    }

    public static List<DravoNiaItem> getSoftList() {
        return softList;
    }

    public static List<DravoNiaItem> getRecommendList() {
        return recommendList;
    }

    public static List<AdData> getTaskItems() {
        return taskItems;
    }

    /** Restores the exchange-version switch that the last cloud answer gave. */
    public static void readExchangeVersionFlag(Context context) {
        CloudSwitchManager.exchangeVersion = PrefsUtil.getBoolean(KEY_EXCHANGE_VERSION, CloudSwitchManager.exchangeVersion);
    }

    public static boolean getExchangeVersion() {
        return CloudSwitchManager.exchangeVersion;
    }

    /** The ad platform type sent with the cloud-switch request (1 OceanEngine, 2/7 GDT, 5 Baidu). */
    public static int getPlatform() {
        return AdManager.Companion.getInstance().platformType;
    }

    /** The process-wide start, once: user info, device brand, cloud switches, the new-user popup ad. */
    public static synchronized void initWhenMainProcess() {
        if (initialized) {
            return;
        }
        initialized = true;
        UserInfoManager.INSTANCE.loadUserInfo();
        ChatConfigManager.getInstance().login();
        DeviceHelper.companion.getInstance().loadBrand();
        CloudSwitchManager cloud = CloudSwitchManager.instance.getValue();
        cloud.setListener(() -> {
            PrefsUtil.putBoolean(KEY_EXCHANGE_VERSION, CloudSwitchManager.exchangeVersion);
            readSettings();
        });
        cloud.loadCloudSwitches();
        // The new-user popup ad is fetched on the first start, for the main screen
        PopupAdManager.Companion.getInstance().showPopupIfNeeded();
    }

    /**
     * The settings that come with the cloud switches (CloudConfigs): the search box's default word,
     * the float point's game, the ad platform's settings (the platform is set up from them and
     * started), the main screen's popup ads and the mine tab's top entries. What the answer leaves
     * out stays unset; the screens that wait for the settings are told (InitBannerRefreshEvent).
     */
    static void readSettings() {
        JSONObject search = CloudConfigs.getObject("search_default_key");
        if (search != null) {
            SearchDefaultKey key = new SearchDefaultKey();
            key.desc = search.optString("desc");
            key.key = search.optString("key");
            sSearchDefaultKey = key;
        }
        JSONObject top = CloudConfigs.getObject("top_soft");
        if (top != null) {
            topSoft = item(top);
        }
        if (CloudConfigs.getObject("ad_info") != null) {
            adInfo = CloudConfigs.getObject("ad_info");
            AdManager.Companion.getInstance().init(AppUtils.getContext(), getPlatform(), adInfo,
                    String.valueOf(CloudSwitchManager.apkTailChannelId));
            AdManager.Companion.getInstance().startAdPlatform();
        }
        JSONArray ads = CloudConfigs.getArray("task_items");
        if (ads != null) {
            List<AdData> items = new ArrayList<>();
            for (int i = 0; i < ads.length(); i++) {
                JSONObject ad = ads.optJSONObject(i);
                JSONObject banners = ad == null ? null : ad.optJSONObject("banners");
                if (banners == null) {
                    continue;
                }
                items.add(AdData.newBuilder().setId(ad.optLong("id")).setShowType(ad.optInt("show_type"))
                        .setBanners(item(banners)).build());
            }
            taskItems = items;
        }
        JSONArray pending = CloudConfigs.getArray("pending_soft");
        if (pending != null) {
            List<DravoNiaItem> items = new ArrayList<>();
            for (int i = 0; i < pending.length(); i++) {
                items.add(item(pending.optJSONObject(i)));
            }
            pendingSoft = items;
        }
        EventBus.getDefault().post(new InitBannerRefreshEvent());
    }

    /** An entry of the settings: id, title, picture and what a tap opens (AppJumpHelper's jump type). */
    private static DravoNiaItem item(JSONObject o) {
        return DravoNiaItem.newBuilder().setId(o.optLong("id")).setTitle(o.optString("title"))
                .setPicUrl(o.optString("pic_url")).setImage(o.optString("pic_url"))
                .setJumpInfo(JumpInfo.newBuilder().setJumpType(o.optInt("jump_type")).setUrl(o.optString("url")))
                .build();
    }

    /** A main screen (either version) is up: network changes are watched from now on. */
    public static synchronized void onMainActivityCreated(Activity activity) {
        if (networkMonitor == null) {
            networkMonitor = new NetworkMonitor();
            activity.getApplication().registerReceiver(networkMonitor,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    /**
     * The main screen is up: its voucher offers are requested, and the market's state, which the
     * exchange tab's dot follows.
     */
    public static void onLLMainActivityCreated(Activity activity) {
        VoucherAdManager.Companion.getInstance().requestTfAdVoucher();
        ExchangeManager.Companion.getInstance().initExchange();
    }

    public static synchronized void unregisterReceivers(Application application) {
        if (networkMonitor != null) {
            application.unregisterReceiver(networkMonitor);
            networkMonitor = null;
        }
    }

    /**
     * The pretender main screen starts from the game lists kept for it; they come with the server's
     * config, and until that has come the screen starts from empty lists.
     */
    public static synchronized void loadGameCache() {
        if (softList == null) {
            softList = new java.util.ArrayList<>();
        }
        if (recommendList == null) {
            recommendList = new java.util.ArrayList<>();
        }
    }

    public static UserConfig getConfigSource() {
        return configSource;
    }

    public static void setConfigSource(UserConfig config) {
        configSource = config;
    }

    public static boolean getAutoDownloadEnabled() {
        return autoDownloadEnabled;
    }

    public static void setAutoDownloadEnabled(boolean enabled) {
        autoDownloadEnabled = enabled;
    }

    /** Loads the list of installed apps off the main thread, for the install checks that follow. */
    public static void scheduleInstallCheck(Context context) {
        new Thread(() -> InstalledApps.companion.getInstance()).start();
    }

    public static final class AdConfig {
        public int level;
        public String vipText;
        public String vipTextShort;
    }

    public static final class SearchDefaultKey {
        public String desc;
        public String key;
    }
}
