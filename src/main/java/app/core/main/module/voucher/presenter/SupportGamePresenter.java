package app.core.main.module.voucher.presenter;

import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;

import java.util.ArrayList;
import java.util.List;

import app.home.anchor.GameListView;
import app.home.anchor.PresenterProvider;
import app.home.model.DownloadSoftItem;
import app.model.SoftData;
import app.model.SupportInfo;
import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import app.request.GameSupportApi;

/**
 * The games a voucher supports (VoucherSupportGameActivity), page by page, narrowed to the names
 * that hold the search keyword; each game is a download row.
 */
public class SupportGamePresenter implements GameListView {
    public String source = "";
    public PresenterProvider provider;

    public void setSource(String source) {
        this.source = source;
    }

    public void attachView(PresenterProvider provider) {
        bind(provider);
    }

    @Override
    public void bind(PresenterProvider provider) {
        this.provider = provider;
    }

    /** Forgets the page (the activity calls it when it goes away). */
    @Override
    public void refresh() {
        provider = null;
    }

    @Override
    public void loadGameList(String kw, int tag, long voucherId, int index, int pageSize,
                             final ListCallback<ListItemBase> callback) {
        boolean sent = GameSupportApi.requestSupportGames(tag, voucherId, kw, index, new NetworkCallback() {
            @Override
            public void onSuccess(NetworkResult result) {
                if (!(result.data instanceof SupportInfo) || ((SupportInfo) result.data).getResult() != 0) {
                    onFailure(result);
                    return;
                }
                List<ListItemBase> list = new ArrayList<>();
                for (SoftData game : ((SupportInfo) result.data).getSupportGame().getGameList()) {
                    list.add(new DownloadSoftItem(game));
                }
                callback.onSuccess(list);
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
}
