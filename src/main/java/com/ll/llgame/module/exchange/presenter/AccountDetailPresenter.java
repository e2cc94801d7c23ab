package com.ll.llgame.module.exchange.presenter;

import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;

import java.util.ArrayList;
import java.util.List;

import app.client.main.module.trade.model.AccountDetailDateItem;
import app.client.main.module.trade.model.AccountDetailPreviewItem;
import app.common.ToastUtil;
import app.model.AccountExchangeProto;
import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import app.trade.callback.AccountCallback;
import app.trade.model.AccountItem;
import app.voucher.service.VoucherApi;

/**
 * Loads one account on sale (market command 37) into the detail list and hands the account,
 * the buy order (command 23) and counter offers (command 45) to the detail screen.
 * Answers are AccountExchangeProto: result code 0 is success, any other code comes to the
 * screen with the server's message (1012/1013: the account is delisted or locked).
 */
public class AccountDetailPresenter {

    private final boolean shareEnabled;
    private final boolean showShare;
    private AccountCallback view;
    private long exchangeId;

    public AccountDetailPresenter(boolean shareEnabled, boolean showShare) {
        this.shareEnabled = shareEnabled;
        this.showShare = showShare;
    }

    public void attachView(AccountCallback view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public void loadData(long exchangeId, final ListCallback<?> callback) {
        this.exchangeId = exchangeId;
        boolean sent = VoucherApi.instance.queryAccountDetail(exchangeId, new NetworkCallback() {
            @Override
            public void onSuccess(NetworkResult result) {
                AccountExchangeProto answer = answerOf(result);
                if (answer == null) {
                    onFailure(result);
                    return;
                }
                if (answer.getResultCode() != 0) {
                    callback.onFail();
                    if (view != null) {
                        view.onAccountNamed(answer.getErrMsg(), answer.getResultCode());
                    }
                    return;
                }
                if (view != null) {
                    view.onAccountInfo(answer.getExchangeItem());
                    view.onAccountCount(android.view.View.VISIBLE);
                }
                callback.onSuccess(buildItems(answer));
            }

            @Override
            public void onFailure(NetworkResult result) {
                callback.onFail();
            }
        });
        if (!sent) {
            callback.onFail();
        }
    }

    /** The rows of the detail list: pictures, the account's information, its release date. */
    static List<ListItemBase> buildItems(AccountExchangeProto answer) {
        List<ListItemBase> items = new ArrayList<>();
        if (answer.getPicturesCount() > 0) {
            AccountDetailPreviewItem preview = new AccountDetailPreviewItem();
            preview.setPictureUrls(new ArrayList<>(answer.getPicturesList()));
            items.add(preview);
        }
        if (answer.hasAccountInfo()) {
            AccountItem information = new AccountItem();
            information.bindAccountInfo(answer.getAccountInfo());
            items.add(information);
        }
        if (answer.getPublishTime() > 0) {
            AccountDetailDateItem date = new AccountDetailDateItem();
            date.setTimestamp(answer.getPublishTime());
            items.add(date);
        }
        return items;
    }

    public void submitBuy(long exchangeId) {
        boolean sent = VoucherApi.requestBuyOrder(exchangeId, new NetworkCallback() {
            @Override
            public void onSuccess(NetworkResult result) {
                AccountExchangeProto answer = answerOf(result);
                if (answer == null) {
                    onFailure(result);
                    return;
                }
                if (view == null) {
                    return;
                }
                if (answer.getResultCode() == 0 && answer.hasBuyItem()) {
                    view.onBuyItem(answer.getBuyItem());
                } else {
                    view.onAccountNamed(answer.getErrMsg(), answer.getResultCode());
                }
            }

            @Override
            public void onFailure(NetworkResult result) {
                if (view != null) {
                    view.onAccountNamed(result == null ? "" : result.message, result == null ? -1 : result.code);
                }
            }
        });
        if (!sent) {
            ToastUtil.showToast("网络异常，请稍后重试");
        }
    }

    public void submitCounterOffer(int price, int offerType) {
        boolean sent = VoucherApi.instance.requestCounterOffer(exchangeId, price, offerType, new NetworkCallback() {
            @Override
            public void onSuccess(NetworkResult result) {
                AccountExchangeProto answer = answerOf(result);
                if (answer == null) {
                    onFailure(result);
                    return;
                }
                if (answer.getResultCode() == 0) {
                    ToastUtil.showToast("议价已提交");
                } else if (view != null) {
                    view.onAccountNamed(answer.getErrMsg(), answer.getResultCode());
                }
            }

            @Override
            public void onFailure(NetworkResult result) {
                ToastUtil.showToast("议价提交失败");
            }
        });
        if (!sent) {
            ToastUtil.showToast("网络异常，请稍后重试");
        }
    }

    public boolean isShareEnabled() {
        return shareEnabled && showShare;
    }

    static AccountExchangeProto answerOf(NetworkResult result) {
        if (result == null || result.code != NetworkResult.CODE_SUCCESS
                || !(result.data instanceof AccountExchangeProto)) {
            return null;
        }
        return (AccountExchangeProto) result.data;
    }
}
