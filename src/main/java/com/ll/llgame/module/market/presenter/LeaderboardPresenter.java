package com.ll.llgame.module.market.presenter;

import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;

import java.util.ArrayList;
import java.util.List;

import app.data.model.GoodsItem;
import app.home.callback.ChildListener;
import app.home.callback.SearchCallback;
import app.home.model.GoodsItemModel;
import app.model.ExchangeResponse;
import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import app.model.network.NetworkRequest;
import app.tabs.TabState;
import app.voucher.service.VoucherApi;

/**
 * Pages of the accounts on sale for the market's purchase lists (market command 1, list kind
 * LIST_PURCHASE_TAB, or LIST_ON_SALE when given a sort of its own): each page becomes
 * GoodsItemModel rows; the bound SearchCallback hears of the result (showGoods / showEmpty /
 * showError).
 */
public class LeaderboardPresenter implements ChildListener {

    /** Cmd1Request.quantity of the list of every account on sale. */
    public static final int LIST_ON_SALE = 2;
    /** Cmd1Request.quantity of the purchase list's tabs (AccountPurchaseListActivity), each asking by its tab type. */
    public static final int LIST_PURCHASE_TAB = 5;

    private SearchCallback searchCallback;

    /** The sort of the list (ExchangeDataManager's sort types); 0 takes the purchase tab's, which TabState holds. */
    public int sortType;

    @Override
    public void bindChild(SearchCallback searchCallback) {
        this.searchCallback = searchCallback;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void loadAccounts(int start, int count, final ListCallback<?> callback) {
        NetworkCallback answer = new NetworkCallback() {
            @Override
            public void onSuccess(NetworkResult result) {
                if (!(result.data instanceof ExchangeResponse)
                        || ((ExchangeResponse) result.data).getResultCode() != 0) {
                    onFailure(result);
                    return;
                }
                List<GoodsItem> goods = ((ExchangeResponse) result.data).getExchangeItemList().getItemsList();
                List<ListItemBase> rows = new ArrayList<>();
                for (GoodsItem item : goods) {
                    GoodsItemModel row = new GoodsItemModel();
                    row.setGoodsItem(item);
                    rows.add(row);
                }
                callback.onSuccess(rows);
                if (searchCallback != null) {
                    if (goods.isEmpty() && start == 0) {
                        searchCallback.showEmpty();
                    } else {
                        searchCallback.showGoods(goods);
                    }
                }
            }

            @Override
            public void onFailure(NetworkResult result) {
                callback.onFail();
                if (searchCallback != null) {
                    searchCallback.showError(result == null ? "" : result.message);
                }
            }
        };
        if (!VoucherApi.queryAccountList(start, count, sortType != 0 ? LIST_ON_SALE : LIST_PURCHASE_TAB,
                sortType != 0 ? sortType : TabState.Companion.getInstance().getState(),
                new NetworkRequest(answer, searchCallback == null ? null : searchCallback.getSearchHeader()))) {
            callback.onFail();
        }
    }
}
