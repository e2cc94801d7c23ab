package shared.app.main.module.gamedetail.presenter;

import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;

import java.util.ArrayList;
import java.util.List;

import app.data.model.GoodsItem;
import app.home.model.GoodsItemModel;
import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import app.voucher.service.VoucherApi;
import shared.app.main.module.gamedetail.contract.ExchangePresenter;
import shared.app.main.module.gamedetail.contract.ExchangeView;

/**
 * The accounts on sale of one game: the market's account list (command 1, kind 2: accounts on
 * sale) asked for that game only.
 */
public final class GameAccountExchangePresenter implements ExchangePresenter {
    /** Cmd1Request.quantity of the list of accounts on sale. */
    private static final int LIST_ON_SALE = 2;

    private final ExchangeView view;

    public GameAccountExchangePresenter(ExchangeView view) {
        this.view = view;
    }

    @Override
    public void loadPage(long softId, int start, int count, ListCallback<?> callback) {
        boolean sent = VoucherApi.queryAccountList(start, count, LIST_ON_SALE, String.valueOf(softId), null, null, null,
                new NetworkCallback() {
                    @Override
                    public void onSuccess(NetworkResult result) {
                        if (!view.getLifecycleCallback().isActivityAlive()) {
                            return;
                        }
                        app.model.ExchangeResponse body = result.data instanceof app.model.ExchangeResponse
                                ? (app.model.ExchangeResponse) result.data : null;
                        if (body == null || body.getResultCode() != 0) {
                            onFailure(result);
                            return;
                        }
                        List<ListItemBase> items = new ArrayList<>();
                        for (GoodsItem item : body.getExchangeItemList().getItemsList()) {
                            GoodsItemModel model = new GoodsItemModel();
                            model.goodsItem = item;
                            items.add(model);
                        }
                        callback.onSuccess(items);
                    }

                    @Override
                    public void onFailure(NetworkResult result) {
                        if (view.getLifecycleCallback().isActivityAlive()) {
                            callback.onFail(result.code, result.message);
                        }
                    }
                });
        if (!sent) {
            callback.onFail();
        }
    }
}
