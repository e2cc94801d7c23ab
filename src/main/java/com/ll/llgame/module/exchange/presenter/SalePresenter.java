package com.ll.llgame.module.exchange.presenter;

import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;

import java.util.ArrayList;
import java.util.List;

import app.common.ToastUtil;
import app.model.AccountExchangeProto;
import app.model.SaleItem;
import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import app.model.network.NetworkRequest;
import app.trade.callback.TimeCallback;
import app.trade.callback.TimeInfoSource;
import app.voucher.service.VoucherApi;

/**
 * The seller's actions on one of his accounts on sale: a new price (ExchangeManager's price
 * dialog) and taking the account off sale (status 5), both market command 39 (sale id, price,
 * status), and the pages of his accounts on sale (command 35). The screen hears the answer's
 * result code through onTimeStatus (0: done).
 */
public class SalePresenter implements TimeCallback {

    private TimeInfoSource source;

    public void attachView(TimeInfoSource source) {
        setTimeCallback(source);
    }

    public void detachView() {
        this.source = null;
    }

    @Override
    public void setTimeCallback(TimeInfoSource source) {
        this.source = source;
    }

    @Override
    public void changeSalePrice(SaleItem saleItem) {
        modify(saleItem, (int) saleItem.getProduct().getPrice(), saleItem.getStatus());
    }

    @Override
    public void changeSaleStatus(SaleItem saleItem) {
        modify(saleItem, saleItem.getPrice(), saleItem.getStatus());
    }

    private void modify(SaleItem saleItem, int price, int status) {
        long saleId = saleItem.getAccount().getId();
        NetworkCallback callback = new NetworkCallback() {
            @Override
            public void onSuccess(NetworkResult result) {
                if (!(result.data instanceof AccountExchangeProto)) {
                    onFailure(result);
                    return;
                }
                AccountExchangeProto answer = (AccountExchangeProto) result.data;
                if (answer.getResultCode() != 0 && !answer.getErrMsg().isEmpty()) {
                    ToastUtil.showToast(answer.getErrMsg());
                }
                if (source != null) {
                    source.onTimeStatus(answer.getResultCode());
                }
            }

            @Override
            public void onFailure(NetworkResult result) {
                ToastUtil.showToast("网络异常，请稍后重试");
            }
        };
        if (!VoucherApi.instance.requestModifySale(saleId, price, status,
                new NetworkRequest(callback, source == null ? null : source.getTimeInfo()))) {
            ToastUtil.showToast("网络异常，请稍后重试");
        }
    }

    @Override
    public void onTimeStart(long time, int offset, int count, ListCallback<?> callback) {
        requestPage(time, offset, count, callback);
    }

    @Override
    public void onTimeEnd(long time, int offset, int count, ListCallback<?> callback) {
        requestPage(time, offset, count, callback);
    }

    /** A page of the seller's accounts (their sale states). */
    private void requestPage(long listId, int offset, int count, final ListCallback<?> callback) {
        NetworkCallback answer = new NetworkCallback() {
            @Override
            public void onSuccess(NetworkResult result) {
                if (!(result.data instanceof AccountExchangeProto)
                        || ((AccountExchangeProto) result.data).getResultCode() != 0) {
                    onFailure(result);
                    return;
                }
                List<ListItemBase> items = new ArrayList<>();
                for (SaleItem info : ((AccountExchangeProto) result.data).getSaleItemsList()) {
                    app.trade.model.SaleItem item = new app.trade.model.SaleItem();
                    item.setSaleItem(info);
                    items.add(item);
                }
                callback.onSuccess(items);
            }

            @Override
            public void onFailure(NetworkResult result) {
                callback.onFail();
            }
        };
        if (!VoucherApi.instance.queryMySales(offset, count,
                new NetworkRequest(answer, source == null ? null : source.getTimeInfo()))) {
            callback.onFail();
        }
    }
}
