package com.ll.llgame.module.exchange.presenter;

import app.model.AccountExchangeProto;
import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import app.model.network.NetworkRequest;
import app.trade.callback.ConfirmCallback;
import app.trade.callback.ConfirmInfoSource;
import app.voucher.service.VoucherApi;

/**
 * Sends the rating of an exchange order (market command 53: order number, rating type, reason).
 * Result code 0 reaches the screen as onConfirmDone; anything else, and a failed request, as
 * onConfirmSelect(result).
 */
public class ConfirmPresenter implements ConfirmCallback {

    private ConfirmInfoSource source;

    @Override
    public void setConfirmCallback(ConfirmInfoSource source) {
        this.source = source;
    }

    @Override
    public void detachView() {
    }

    @Override
    public void submitComment(String orderNum, int type, String reason) {
        NetworkCallback callback = new NetworkCallback() {
            @Override
            public void onSuccess(NetworkResult result) {
                if (!(result.data instanceof AccountExchangeProto)) {
                    onFailure(result);
                    return;
                }
                if (((AccountExchangeProto) result.data).getResultCode() == 0) {
                    if (source != null) {
                        source.onConfirmDone();
                    }
                } else {
                    onFailure(result);
                }
            }

            @Override
            public void onFailure(NetworkResult result) {
                if (source != null) {
                    source.onConfirmSelect(result.data instanceof AccountExchangeProto
                            || result.code == NetworkResult.CODE_LOGIN_EXPIRED ? result : null);
                }
            }
        };
        boolean sent = VoucherApi.instance.requestOrderRating(orderNum == null ? "" : orderNum, type,
                reason, new NetworkRequest(callback, source == null ? null : source.getConfirmInfo()));
        if (!sent && source != null) {
            source.onConfirmSelect(null);
        }
    }
}
