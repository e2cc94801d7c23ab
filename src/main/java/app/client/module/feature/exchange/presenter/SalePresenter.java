package app.client.module.feature.exchange.presenter;

import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;

import java.util.ArrayList;
import java.util.List;

import app.ad.config.UserInfoManager;
import app.data.model.MyRecycleGame;
import app.main.majia.sale.model.SaleNotLoginData;
import app.model.AccountExchangeProto;
import app.model.GameInfo;
import app.model.RecycleAccountItem;
import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import app.model.network.NetworkRequest;
import app.trade.callback.ShareCallback;
import app.trade.callback.ShareInfoSource;
import app.trade.model.SaleItemState;
import app.trade.model.SaleListItem;
import app.voucher.service.VoucherApi;

/**
 * The first step of selling (MaJiaSaleFragment, AccountSaleListActivity): the user's games with
 * accounts that can be put on sale (market command 63, AccountExchangeProto.recycle_games), one
 * row each with its accounts to tap for selling; a signed-out user gets the sign-in row instead.
 */
public class SalePresenter implements ShareCallback {

    private ShareInfoSource source;

    @Override
    public void setShareCallback(ShareInfoSource source) {
        this.source = source;
    }

    /** The screen is gone: answers still on the way are dropped. */
    @Override
    public void detachView() {
        source = null;
    }

    @Override
    public void loadSellableGames(int offset, int count, ListCallback<ListItemBase> callback) {
        load(offset, count, 0, callback);
    }

    /** Only the game {@code gameId}. */
    @Override
    public void loadOneSellableGame(long gameId, ListCallback<ListItemBase> callback) {
        load(0, Integer.MAX_VALUE, gameId, callback);
    }

    private void load(int offset, int count, final long onlyGame, final ListCallback<ListItemBase> callback) {
        if (!UserInfoManager.getUserInfo().isLoggedIn()) {
            List<ListItemBase> rows = new ArrayList<>();
            if (offset == 0) {
                rows.add(new SaleNotLoginData());
            }
            callback.onSuccess(rows);
            return;
        }
        boolean sent = VoucherApi.instance.queryRecyclableGames(offset, count, new NetworkRequest(new NetworkCallback() {
            @Override
            public void onSuccess(NetworkResult result) {
                if (!(result.data instanceof AccountExchangeProto)
                        || ((AccountExchangeProto) result.data).getResultCode() != 0) {
                    onFailure(result);
                    return;
                }
                List<ListItemBase> rows = new ArrayList<>();
                for (MyRecycleGame game : ((AccountExchangeProto) result.data).getRecycleGamesList()) {
                    if (onlyGame != 0 && game.getSoftData().getGameId() != onlyGame) {
                        continue;
                    }
                    SaleListItem row = new SaleListItem();
                    row.setItem(game.getSoftData());
                    row.setCount(game.getCount());
                    // each account of the game is a row the user taps to sell it (SellTheAccountEvent)
                    ArrayList<SaleItemState> accounts = new ArrayList<>();
                    for (RecycleAccountItem account : game.getAccountsList()) {
                        SaleItemState state = new SaleItemState();
                        state.setItem(game.getSoftData());
                        state.setAccount(GameInfo.newBuilder().setName(account.getAccountInfo().getName())
                                .setGameName(game.getSoftData().getBase().getAppName())
                                .setPrice(account.getRecyclableValue()).build());
                        state.setChecked(true);
                        accounts.add(state);
                    }
                    row.setLogs(accounts);
                    rows.add(row);
                }
                callback.onSuccess(rows);
            }

            @Override
            public void onFailure(NetworkResult result) {
                callback.onFail();
            }
        }, source == null ? null : source.getShareInfo()));
        if (!sent) {
            callback.onFail();
        }
    }
}
