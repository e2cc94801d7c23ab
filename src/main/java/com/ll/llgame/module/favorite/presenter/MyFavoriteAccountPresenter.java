package com.ll.llgame.module.favorite.presenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.ll.llgame.module.community.view.fragment.like.BaseMyFavoriteFragment;

import java.util.ArrayList;
import java.util.List;

import app.data.model.GoodsItem;
import app.home.model.GoodsItemModel;
import app.model.ExchangeResponse;
import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import app.task.api.TaskCallback;
import app.voucher.service.VoucherApi;

/**
 * Loads the pages of the user's favourite accounts (the accounts on sale the user marked): the
 * account list command with list kind 3, each account a GoodsItemModel row.
 */
public class MyFavoriteAccountPresenter implements TaskCallback {
    /** Kind of the account list command: the user's favourite accounts. */
    public static final int LIST_FAVORITE = 3;
    private final BaseMyFavoriteFragment view;
    private boolean released;

    public MyFavoriteAccountPresenter(BaseMyFavoriteFragment view) {
        this.view = view;
    }

    @Override
    public void onResult(int start, int count, long id, BaseQuickAdapter<?, ?> result) {
        boolean sent = VoucherApi.queryAccountList(start, count, LIST_FAVORITE, "", "", null, null, new NetworkCallback() {
            @Override
            public void onSuccess(NetworkResult result) {
                if (released) {
                    return;
                }
                if (!(result.data instanceof ExchangeResponse) || ((ExchangeResponse) result.data).getResultCode() != 0) {
                    onFailure(result);
                    return;
                }
                List<ListItemBase> items = new ArrayList<>();
                for (GoodsItem item : ((ExchangeResponse) result.data).getExchangeItemList().getItemsList()) {
                    GoodsItemModel model = new GoodsItemModel();
                    model.goodsItem = item;
                    items.add(model);
                }
                view.onPageLoaded(items);
            }

            @Override
            public void onFailure(NetworkResult result) {
                if (!released) {
                    view.onPageFailed(result == null ? 0 : result.code);
                }
            }
        });
        if (!sent) {
            view.onPageFailed(0);
        }
    }

    @Override
    public void release() {
        released = true;
    }
}
