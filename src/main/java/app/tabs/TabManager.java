/*
 * Builds and caches the main screen's tab list in a singleton created lazily. ensureTabs fills the
 * list on first use from AppConfig.pageTypes, filtered by cloud switches. Each TabItem gets its
 * icon and default name from the maps built by initTabIds and a fragment from MainTabFactory.
 * updateTabs rebuilds the list and overlays server TabData onto tabs of matching type, records the
 * change in tabInfoChanged and may set a background colour. findTab and indexOfTab look tabs up by
 * type and trigger the build first if the list is empty.
 */
package app.tabs;

import android.util.SparseArray;
import android.util.SparseIntArray;

import app.R;
import app.ad.config.CloudSwitchManager;
import app.ad.config.InitManager;
import app.channel.AppConfig;
import app.common.AppUtils;
import app.common.color.ColorUtil;
import app.home.model.TabItem;
import app.home.tab.MainTabFactory;
import app.model.TabData;
import app.model.TabInfo;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TabManager {
    /**
     * Each ID is paired by index with TAB_ICON_RES and TAB_NAMES, so ID 3 gets tab_icon_exchange
     * and the exchange string.
     */
    public static final int[] MAIN_TAB_IDS;
    public static final int[] TAB_ICON_RES = {R.drawable.tab_icon_home, R.drawable.tab_icon_community, R.drawable.tab_icon_discover, R.drawable.tab_icon_exchange, R.drawable.tab_icon_mine};
    public static final String[] TAB_NAMES;
    public static final TabManager.TabManagerCompanion Companion;
    @NotNull
    public CopyOnWriteArrayList<TabItem> tabs = new CopyOnWriteArrayList<>();
    @Nullable
    public SparseIntArray tabResIds;
    @Nullable
    public SparseArray<String> tabNames;
    /**
     * updateTabs sets this on any type match, and nothing in this class sets it back to false.
     */
    public boolean tabInfoChanged;
    /**
     * White until updateTabs receives TabInfo that reports a background colour.
     */
    public int backgroundColor = AppUtils.getContext().getResources().getColor(android.R.color.white);

    // set to 3 whenever ensureTabs skips a tab because of a switch
    public static int tabOverride = 0;

    public static final Lazy<TabManager> lazyInstance;

    public final int getBackgroundColor() {
        return this.backgroundColor;
    }

    @Nullable
    public final TabItem findTab(int tabId) {
        this.ensureTabs();
        // The scan is linear and returns null when no tab has that type, for example an ID that
        // ensureTabs skipped.
        for (TabItem item : this.tabs) {
            if (item.getType() == tabId) {
                return item;
            }
        }
        return null;
    }

    @NotNull
    public final CopyOnWriteArrayList<TabItem> getTabs() {
        return this.tabs;
    }

    public final int indexOfTab(int tabId) {
        this.ensureTabs();
        for (TabItem item : this.tabs) {
            if (item.getType() == tabId) {
                // indexOf searches the list again and gives the position of the first equal
                // element.
                return this.tabs.indexOf(item);
            }
        }
        // A type that is not found yields 0, the same value a match on the first tab would give.
        return 0;
    }

    public final void updateTabs(@NotNull TabInfo tabInfo) {
        Intrinsics.checkNotNullParameter(tabInfo, "tabInfo");
        Collection<TabData> tabDataList = tabInfo.getTabDataList();
        // A null or empty list leaves the current tabs and background colour untouched.
        if (tabDataList == null || tabDataList.isEmpty()) {
            return;
        }
        // Clearing forces ensureTabs to rebuild from scratch, so names and URLs set by earlier
        // updates are dropped and new fragments are created.
        this.tabs.clear();
        this.ensureTabs();

        // Every TabData whose type matches a tab is applied. With duplicate types, the later entry
        // overwrites the fields it sets, and it always overwrites the colours.
        for (TabItem item : this.tabs) {
            for (TabData aTabData : tabInfo.getTabDataList()) {
                if (item.getType() == aTabData.getTabType().getId()) {
                    // Under the pretender switch, type 2 takes the fixed literal name and ignores
                    // the server name.
                    if (item.getType() == 2 && CloudSwitchManager.pretender) {
                        item.setName("福利中心");
                    } else {
                        CharSequence tabName;
                        // A null or empty server name keeps the default name that createTab
                        // assigned.
                        if (aTabData != null && (tabName = aTabData.getTabName()) != null && tabName.length() > 0) {
                            String name = aTabData.getTabName();
                            Intrinsics.checkNotNullExpressionValue(name, "aTabData.tabName");
                            item.setName(name);
                        }
                    }

                    CharSequence imageUrl;
                    if (aTabData != null && (imageUrl = aTabData.getBackGroundImageUrl()) != null && imageUrl.length() > 0) {
                        String url = aTabData.getBackGroundImageUrl();
                        Intrinsics.checkNotNullExpressionValue(url, "aTabData.backGroundImageUrl");
                        item.setIconUrl(url);
                    }

                    // Colours are overwritten on every match, with the resource colour passed to
                    // parseColor as the fallback.
                    item.setNormalColor(ColorUtil.parseColor(aTabData.getNormalColor(), AppUtils.getContext().getResources().getColor(R.color.tab_text_normal)));
                    item.setSelectedColor(ColorUtil.parseColor(aTabData.getSelectedColor(), AppUtils.getContext().getResources().getColor(R.color.tab_text_selected)));

                    CharSequence h5Url;
                    if (aTabData != null && (h5Url = aTabData.getH5Url()) != null && h5Url.length() > 0) {
                        String url = aTabData.getH5Url();
                        Intrinsics.checkNotNullExpressionValue(url, "aTabData.h5Url");
                        item.setH5Url(url);
                    }

                    this.tabInfoChanged = true;
                }
            }
        }

        // Without a reported background colour, the previous value, white by default, stays.
        if (tabInfo.hasBackgroundColor()) {
            this.backgroundColor = ColorUtil.parseColor(tabInfo.getBackgroundColorStr(), AppUtils.getContext().getResources().getColor(android.R.color.white));
        }
    }

    @NotNull
    public final TabItem createTab(int tabId) {
        TabItem tab = new TabItem();
        tab.setType(tabId);
        SparseIntArray resIds = this.tabResIds;
        Intrinsics.checkNotNull(resIds);
        tab.setIconResId(resIds.get(tabId));
        String name;
        // For type 2, a non-empty activity tab name from InitManager takes priority over the
        // default map. An empty name falls through to the default map below.
        if (tabId == 2 && InitManager.sActivityTabData != null) {
            TabData activityTabData = InitManager.sActivityTabData;
            Intrinsics.checkNotNull(activityTabData);
            CharSequence tabName = activityTabData.getTabName();
            Intrinsics.checkNotNullExpressionValue(tabName, "sActivityTabData!!.tabName");
            if (tabName.length() > 0) {
                if (CloudSwitchManager.pretender) {
                    name = "福利中心";
                } else {
                    TabData data = InitManager.sActivityTabData;
                    Intrinsics.checkNotNull(data);
                    name = data.getTabName();
                    Intrinsics.checkNotNullExpressionValue(name, "sActivityTabData!!.tabName");
                }

                tab.setName(name);
                return tab;
            }
        }

        SparseArray<String> names = this.tabNames;
        Intrinsics.checkNotNull(names);
        // An ID missing from the map gives null, and the following check then throws.
        name = names.get(tabId);
        Intrinsics.checkNotNullExpressionValue(name, "mMainTabNameMap!![tabId]");
        tab.setName(name);
        return tab;
    }

    public final void ensureTabs() {
        // A non-empty list is never rebuilt here. A rebuild requires the list to be cleared first,
        // as updateTabs does.
        if (tabs.size() > 0) {
            return;
        }
        this.initTabIds();

        int[] mainTabs = AppConfig.pageTypes;
        Intrinsics.checkNotNullExpressionValue(mainTabs, "mainTabs");
        for (int index = 0; index < mainTabs.length; ++index) {
            int it = mainTabs[index];

            // With the cloud feature disabled, ID 3 is dropped before the later checks, so
            // tabOverride is not set for it.
            if (!CloudSwitchManager.FeatureSwitch.isCloudEnabled() && it == 3) {
                continue;
            }

            // With exchangeVersion set, only IDs 3 and 4 survive. For example, pageTypes
            // {0,1,2,3,4} gives tabs 3 and 4, or only 4 if the cloud check already removed 3.
            if (CloudSwitchManager.exchangeVersion) {
                if (it != 3 && it != 4) {
                    tabOverride = 3;
                    continue;
                }
            }

            // The pretender switch drops ID 0 and records the override.
            if (CloudSwitchManager.pretender
                && it == 0) {
                    tabOverride = 3;
                    continue;
            }

            TabItem tab = this.createTab(it);
            // Each build creates a fresh fragment for each kept tab.
            tab.setTabFragment(MainTabFactory.instance.createFragment(it));
            this.tabs.add(tab);
        }

    }

    /**
     * Entries are paired by index, so MAIN_TAB_IDS, TAB_ICON_RES and TAB_NAMES must keep the same
     * length and order. A shorter array throws ArrayIndexOutOfBoundsException. Each call replaces
     * both maps.
     */
    public final void initTabIds() {
        this.tabResIds = new SparseIntArray();
        this.tabNames = new SparseArray<>();

        for (int i = 0; i < MAIN_TAB_IDS.length; ++i) {
            SparseIntArray resIds = this.tabResIds;
            Intrinsics.checkNotNull(resIds);
            resIds.put(MAIN_TAB_IDS[i], TAB_ICON_RES[i]);
            SparseArray<String> names = this.tabNames;
            Intrinsics.checkNotNull(names);
            names.put(MAIN_TAB_IDS[i], TAB_NAMES[i]);
        }

    }

    public static TabManager getInstance() {
        return Companion.getInstance();
    }

    public final boolean hasChanged() {
        return this.tabInfoChanged;
    }

    public static final class TabManagerCompanion {
        @NotNull
        public final TabManager getInstance() {
            return TabManager.lazyInstance.getValue();
        }

        public TabManagerCompanion() {
        }

        public TabManagerCompanion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public static final class TabManagerFactory extends Lambda<TabManager> implements Function0<TabManager> {
        public static final TabManager.TabManagerFactory INSTANCE = new TabManager.TabManagerFactory();

        public TabManagerFactory() {
            super(0);
        }

        @Override
        @NotNull
        public final TabManager invoke() {
            return new TabManager();
        }
    }
    static {
        // Runs at class initialization, so AppUtils must already have a context. Names 2 and 3
        // come from string resources and the others are literals.
        String welfare = AppUtils.getContext().getString(R.string.tab_welfare);
        Intrinsics.checkNotNullExpressionValue(welfare, "getContext().getString(R.string.tab_welfare)");
        String exchange = AppUtils.getContext().getString(R.string.tab_exchange);
        Intrinsics.checkNotNullExpressionValue(exchange, "getContext().getString(R.string.tab_exchange)");
        TAB_NAMES = new String[]{"发现", "找游戏", welfare, exchange, "我的" };
        lazyInstance = LazyKt.lazy(TabManager.TabManagerFactory.INSTANCE);
    }

    static {
        MAIN_TAB_IDS = new int[]{0, 1, 2, 3, 4};
        Companion = new TabManager.TabManagerCompanion((DefaultConstructorMarker) null);
    }
}
