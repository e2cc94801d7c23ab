package com.gamebox.core.module.trade.presenter;

import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;

import java.util.ArrayList;
import java.util.List;

import app.model.AccountExchangeProto;
import app.model.BuyItem;
import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import app.model.network.NetworkRequest;
import app.trade.callback.PayCallback;
import app.trade.callback.SelectCallback;
import app.trade.model.AccountItem;
import app.trade.model.PayChannelItem;
import app.voucher.service.VoucherApi;

/**
 * Paying for a bought account (PayAccountActivity): the page's rows (the account and the pay
 * method with the user's balance and channels, market command 19 with the goods id), the payment
 * with the chosen channels (command 21: channels, order number), and after a third-party payment
 * the order's state (command 43). A refused payment reaches the screen as onPayChannel(message).
 */
public class SelectPresenter implements SelectCallback {

    private PayCallback view;

    @Override
    public void setPayCallback(PayCallback payCallback) {
        this.view = payCallback;
    }

    @Override
    public void onItemsLoaded(final ListCallback<ListItemBase> callback, final BuyItem buyItem) {
        if (buyItem == null) {
            callback.onFail();
            return;
        }
        boolean sent = VoucherApi.queryPayInfo(buyItem.getGoodsInfo().getGoodsId(), request(new NetworkCallback() {
            @Override
            public void onSuccess(NetworkResult result) {
                AccountExchangeProto answer = answerOf(result);
                if (answer == null || answer.getResultCode() != 0) {
                    onFailure(result);
                    return;
                }
                List<ListItemBase> items = new ArrayList<>();
                if (answer.hasAccountInfo()) {
                    AccountItem account = new AccountItem();
                    account.bindAccountInfo(answer.getAccountInfo());
                    items.add(account);
                }
                PayChannelItem pay = new PayChannelItem();
                pay.setPrice(Math.round(buyItem.getItem().getPrice()));
                pay.setTotal(answer.getBalance());
                // the pay deadline and the order's start (seconds), as HolderPaymentMethod counts down
                pay.setBalance(buyItem.getExpireTime());
                pay.setDiscount(buyItem.getCreateTime());
                pay.setPayChannel(new ArrayList<>(answer.getPayChannelsList()));
                items.add(pay);
                callback.onSuccess(items);
            }

            @Override
            public void onFailure(NetworkResult result) {
                callback.onFail();
            }
        }));
        if (!sent) {
            callback.onFail();
        }
    }

    @Override
    public void onItemsSelected(List<Integer> payChannels, String orderNumber) {
        boolean sent = VoucherApi.payOrder(payChannels, orderNumber, request(new NetworkCallback() {
            @Override
            public void onSuccess(NetworkResult result) {
                AccountExchangeProto answer = answerOf(result);
                if (view == null) {
                    return;
                }
                if (answer == null || answer.getResultCode() != 0) {
                    onFailure(result);
                    return;
                }
                view.onPayResult(answer.getPayResult());
            }

            @Override
            public void onFailure(NetworkResult result) {
                if (view != null) {
                    AccountExchangeProto answer = answerOf(result);
                    view.onPayChannel(answer == null ? "支付失败，请稍后重试" : answer.getErrMsg());
                }
            }
        }));
        if (!sent && view != null) {
            view.onPayChannel("网络异常，请稍后重试");
        }
    }

    @Override
    public void onOrderCreated(String orderNumber) {
        long order;
        try {
            order = Long.parseLong(orderNumber);
        } catch (NumberFormatException e) {
            order = 0;
        }
        VoucherApi.instance.queryOrderState(order, 0, request(new NetworkCallback() {
            @Override
            public void onSuccess(NetworkResult result) {
                AccountExchangeProto answer = answerOf(result);
                if (view == null) {
                    return;
                }
                if (answer != null && answer.getResultCode() == 0) {
                    view.onPayDone();
                } else {
                    view.onPayStart();
                }
            }

            @Override
            public void onFailure(NetworkResult result) {
                if (view != null) {
                    view.onPayStart();
                }
            }
        }));
    }

    private NetworkRequest request(NetworkCallback callback) {
        return new NetworkRequest(callback, view == null ? null : view.getPageLifecycleCallback());
    }

    private static AccountExchangeProto answerOf(NetworkResult result) {
        return result != null && result.data instanceof AccountExchangeProto ? (AccountExchangeProto) result.data : null;
    }
}
