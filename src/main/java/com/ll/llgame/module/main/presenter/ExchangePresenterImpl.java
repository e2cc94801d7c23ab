package com.ll.llgame.module.main.presenter;

import com.chad.library.adapter.base.ListCallback;
import com.ll.llgame.module.main.contract.exchange.ExchangePresenter;
import com.ll.llgame.module.main.contract.exchange.ExchangeView;
import com.ll.llgame.module.main.model.exchange.ExchangeDataManager;
import com.ll.llgame.module.market.presenter.LeaderboardPresenter;

import java.util.List;

import app.model.ExchangeResponse;
import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import app.model.network.NetworkRequest;
import app.voucher.service.VoucherApi;

/**
 * The exchange tab's loads: the pages of accounts on sale go through the market's on-sale list
 * request (LeaderboardPresenter, market command 1), and the official recommend block is the
 * official_games of the first page's answer. Answers that come after detachView reach no view.
 */
public class ExchangePresenterImpl implements ExchangePresenter {
    private ExchangeView view;
    private final LeaderboardPresenter onSaleList = new LeaderboardPresenter();

    @Override
    public void attachView(ExchangeView view) {
        this.view = view;
        view.showSearchKey(ExchangeDataManager.getInstance().getSearchKey());
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void loadPage(int start, int count, final ListCallback callback) {
        onSaleList.sortType = ExchangeDataManager.getInstance().getSortInfo().sortType;
        onSaleList.loadAccounts(start, count, new ListCallback<Object>() {
            @Override
            public void onSuccess(List<?> items) {
                dismissLoading();
                callback.onSuccess(items);
            }

            @Override
            public void onFail() {
                dismissLoading();
                callback.onFail();
            }

            @Override
            public void onFail(int status) {
                dismissLoading();
                callback.onFail(status);
            }

            @Override
            public void onFail(int status, String message) {
                dismissLoading();
                callback.onFail(status, message);
            }
        });
    }

    private void dismissLoading() {
        if (view != null) {
            view.dismissLoading();
        }
    }

    @Override
    public void loadOfficialRecommend() {
        NetworkCallback answer = new NetworkCallback() {
            @Override
            public void onSuccess(NetworkResult result) {
                if (view == null) {
                    return;
                }
                if (result.data instanceof ExchangeResponse
                        && ((ExchangeResponse) result.data).getResultCode() == 0
                        && ((ExchangeResponse) result.data).getOfficialGamesCount() > 0) {
                    view.showOfficialRecommend(((ExchangeResponse) result.data).getOfficialGamesList());
                } else {
                    view.hideOfficialRecommend();
                }
            }

            @Override
            public void onFailure(NetworkResult result) {
                if (view != null) {
                    view.hideOfficialRecommend();
                }
            }
        };
        if (!VoucherApi.queryAccountList(0, 1, LeaderboardPresenter.LIST_ON_SALE, null, null, null, null,
                new NetworkRequest(answer, null))) {
            if (view != null) {
                view.hideOfficialRecommend();
            }
        }
    }
}
