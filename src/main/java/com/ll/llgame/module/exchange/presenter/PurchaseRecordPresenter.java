package com.ll.llgame.module.exchange.presenter;

import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;

import java.util.ArrayList;
import java.util.List;

import app.common.ToastUtil;
import app.model.AccountExchangeProto;
import app.model.BuyItem;
import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import app.model.network.NetworkRequest;
import app.trade.callback.ItemCallback;
import app.trade.callback.ItemInfoSource;
import app.voucher.service.VoucherApi;

/**
 * My purchases: pages of the accounts I bought (market command 9, answered with
 * AccountExchangeProto.buy_items) and the confirmation that a bought account is taken into use
 * (command 27 with the order number), after which the list reloads.
 */
public class PurchaseRecordPresenter implements ItemCallback {

    private ItemInfoSource source;

    @Override
    public void setItemCallback(ItemInfoSource source) {
        this.source = source;
    }

    @Override
    public void loadPurchases(int offset, int count, final ListCallback<?> callback) {
        NetworkCallback answer = new NetworkCallback() {
            @Override
            public void onSuccess(NetworkResult result) {
                if (!(result.data instanceof AccountExchangeProto)
                        || ((AccountExchangeProto) result.data).getResultCode() != 0) {
                    onFailure(result);
                    return;
                }
                List<ListItemBase> items = new ArrayList<>();
                for (BuyItem bought : ((AccountExchangeProto) result.data).getBuyItemsList()) {
                    app.trade.model.BuyItem item = new app.trade.model.BuyItem();
                    item.setBuyItem(bought);
                    items.add(item);
                }
                callback.onSuccess(items);
            }

            @Override
            public void onFailure(NetworkResult result) {
                callback.onFail();
            }
        };
        if (!VoucherApi.instance.queryMyPurchases(offset, count,
                new NetworkRequest(answer, source == null ? null : source.getItemInfo()))) {
            callback.onFail();
        }
    }

    @Override
    public void confirmUse(String orderNumber) {
        NetworkCallback answer = new NetworkCallback() {
            @Override
            public void onSuccess(NetworkResult result) {
                if (!(result.data instanceof AccountExchangeProto)) {
                    onFailure(result);
                    return;
                }
                AccountExchangeProto proto = (AccountExchangeProto) result.data;
                if (proto.getResultCode() != 0) {
                    ToastUtil.showToast(proto.getErrMsg());
                    return;
                }
                if (source != null) {
                    source.onItemDone();
                }
            }

            @Override
            public void onFailure(NetworkResult result) {
                ToastUtil.showToast("网络异常，请稍后重试");
            }
        };
        if (!VoucherApi.instance.requestConfirmUse(orderNumber,
                new NetworkRequest(answer, source == null ? null : source.getItemInfo()))) {
            ToastUtil.showToast("网络异常，请稍后重试");
        }
    }
}
