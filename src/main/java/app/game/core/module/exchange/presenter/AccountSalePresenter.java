package app.game.core.module.exchange.presenter;

import app.model.AccountExchangeProto;
import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import app.model.network.NetworkRequest;
import app.trade.callback.DetailCallback;
import app.trade.callback.PriceCallback;
import app.voucher.service.VoucherApi;

/**
 * The selling form's requests: the server (区服) name of the game account to sell (market
 * command 69 with the soft id and game uin), and, when a sale is modified, the stored sale
 * (command 13 with the sale id). Answers are AccountExchangeProto (server_name, sale_detail).
 */
public class AccountSalePresenter implements PriceCallback {

    private final DetailCallback view;

    public AccountSalePresenter(DetailCallback view) {
        this.view = view;
    }

    /** The server name of the game account {@code gameUin} of the game {@code softId}. */
    @Override
    public void queryServerName(long softId, String gameUin) {
        VoucherApi.instance.queryServerName(softId, gameUin == null ? "" : gameUin,
                new NetworkRequest(new NetworkCallback() {
                    @Override
                    public void onSuccess(NetworkResult result) {
                        if (result.data instanceof AccountExchangeProto
                                && ((AccountExchangeProto) result.data).getResultCode() == 0) {
                            view.onServerNameLoaded(((AccountExchangeProto) result.data).getServerName());
                        }
                    }
                }, view.getDetailInfo()));
    }

    /** The stored sale {@code saleId}, to fill the form of the modify screen. */
    @Override
    public void loadSaleDetail(long saleId, long softId, String gameUin) {
        VoucherApi.instance.querySaleDetail((int) saleId, new NetworkRequest(new NetworkCallback() {
            @Override
            public void onSuccess(NetworkResult result) {
                if (result.data instanceof AccountExchangeProto
                        && ((AccountExchangeProto) result.data).getResultCode() == 0
                        && ((AccountExchangeProto) result.data).hasSaleDetail()) {
                    view.showSaleInfo(((AccountExchangeProto) result.data).getSaleDetail());
                }
            }
        }, view.getDetailInfo()));
    }
}
