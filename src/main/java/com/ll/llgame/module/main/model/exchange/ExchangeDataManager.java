package com.ll.llgame.module.main.model.exchange;

import org.greenrobot.eventbus.EventBus;

import app.util.common.prefs.PrefsUtil;
import shared.app.main.module.common.event.RefreshExchangeListEvent;

/**
 * The exchange tab's list settings: the search key and the sort (2 latest, 3 price ascending,
 * 4 price descending, 6 benefit, as ExchangeSortTitle labels them). The sort is kept in the prefs,
 * so the tab opens with the last one chosen; refresh() tells the lists to load again.
 */
public final class ExchangeDataManager {
    private static final String KEY_SORT_TYPE = "EXCHANGE_TAB_SORT_TYPE";
    private static final ExchangeDataManager INSTANCE = new ExchangeDataManager();

    /** The sort of the list and the direction that its title shows. */
    public static final class SortInfo {
        public final int sortType;
        public final boolean ascending;

        SortInfo(int sortType) {
            this.sortType = sortType;
            this.ascending = sortType == 3;
        }
    }

    private String searchKey = "";
    private int sortType = 6;

    public static ExchangeDataManager getInstance() {
        return INSTANCE;
    }

    /** Reads the sort kept from the last visit; the search key starts empty. */
    public void load() {
        searchKey = "";
        sortType = PrefsUtil.getInt(KEY_SORT_TYPE, 6);
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String key) {
        searchKey = key == null ? "" : key;
    }

    public void setSortType(int type) {
        sortType = type;
        PrefsUtil.putInt(KEY_SORT_TYPE, type);
    }

    public SortInfo getSortInfo() {
        return new SortInfo(sortType);
    }

    /** The lists of accounts on sale load again (ExchangeFragment and the other account lists). */
    public void refresh() {
        EventBus.getDefault().post(new RefreshExchangeListEvent());
    }
}
