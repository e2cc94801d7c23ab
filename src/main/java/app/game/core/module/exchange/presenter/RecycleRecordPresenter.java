package app.game.core.module.exchange.presenter;

import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.ll.llgame.module.exchange.view.widget.holder.HolderRecycleRecordItem;

import java.util.ArrayList;
import java.util.List;

import app.data.model.RecycleLog;
import app.model.AccountExchangeProto;
import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import app.model.network.NetworkRequest;
import app.trade.callback.LoadCallback;
import app.trade.callback.RecycleCallback;
import app.trade.model.RecycleLogItem;
import app.voucher.service.VoucherApi;

/**
 * The recycling records (RecycleRecordActivity): pages of the recycled accounts (market command
 * 57, recycle_logs), the price of buying one back (command 65 with the record id: gold_num,
 * recycle_type, recycle_desc) and the buy-back itself (command 67). detachView lets the screen go.
 * The record is the one whose row was clicked: the dialog's OK asks again with the gold amount.
 */
public class RecycleRecordPresenter implements LoadCallback {

    private RecycleCallback view;
    private long recordId;

    @Override
    public void setRecycleCallback(RecycleCallback view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void loadRecords(int offset, int count, final ListCallback<?> callback) {
        boolean sent = VoucherApi.instance.queryRecycleRecords(offset, count, request(new NetworkCallback() {
            @Override
            public void onSuccess(NetworkResult result) {
                AccountExchangeProto answer = answerOf(result);
                if (answer == null || answer.getResultCode() != 0) {
                    onFailure(result);
                    return;
                }
                List<ListItemBase> items = new ArrayList<>();
                for (RecycleLog log : answer.getRecycleLogsList()) {
                    RecycleLogItem item = new RecycleLogItem();
                    item.setRecycleLogItem(log);
                    if (view != null) {
                        final HolderRecycleRecordItem.OnRecycleClickListener click = view.getRecordClickListener();
                        item.setClickListener((id, appName, pkgName) -> {
                            recordId = id;
                            click.onRecycleClick(id, appName, pkgName);
                        });
                    }
                    items.add(item);
                }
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

    /** The price of buying back the recycled account of the clicked record. */
    @Override
    public void queryBuyBackPrice(long id) {
        boolean sent = VoucherApi.instance.queryBuyBackPrice(recordId, request(new NetworkCallback() {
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
                view.onBuyBackPrice(answer.getGoldNum(), answer.getRecycleType(), answer.getRecycleDesc());
            }

            @Override
            public void onFailure(NetworkResult result) {
                failed(result);
            }
        }));
        if (!sent && view != null) {
            view.onBuyBackFailed("");
        }
    }

    /** Buys the account back for {@code goldNum}. */
    @Override
    public void buyBack(long goldNum) {
        boolean sent = VoucherApi.instance.requestBuyBack(recordId, request(new NetworkCallback() {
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
                view.onRequestFinished();
                view.onBuyBackDone();
            }

            @Override
            public void onFailure(NetworkResult result) {
                failed(result);
            }
        }));
        if (!sent && view != null) {
            view.onRequestFinished();
            view.onBuyBackFailed("");
        }
    }

    private void failed(NetworkResult result) {
        if (view == null) {
            return;
        }
        AccountExchangeProto answer = answerOf(result);
        view.onRequestFinished();
        view.onBuyBackFailed(answer == null ? "" : answer.getErrMsg());
    }

    private NetworkRequest request(NetworkCallback callback) {
        return new NetworkRequest(callback, view == null ? null : view.getRecycleInfo());
    }

    private static AccountExchangeProto answerOf(NetworkResult result) {
        return result != null && result.data instanceof AccountExchangeProto ? (AccountExchangeProto) result.data : null;
    }
}
