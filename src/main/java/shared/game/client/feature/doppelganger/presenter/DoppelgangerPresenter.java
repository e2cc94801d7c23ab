package shared.game.client.feature.doppelganger.presenter;

import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;

import java.util.ArrayList;
import java.util.List;

import app.model.GameProto;
import app.model.H5Game;
import app.model.SoftData;
import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import app.net.RequestExecutor;
import shared.game.client.feature.doppelganger.contract.GameItemListener;
import shared.game.client.feature.doppelganger.manager.DoppelgangerManager;
import shared.game.client.feature.doppelganger.model.DoppelgangerItem;

/**
 * The multi-boxing list: the games the user plays, page by page, each flagged with whether the
 * box app holds a doppelganger of it. A target game (gameId, pendingLocate) is put first.
 */
public class DoppelgangerPresenter {
    public static final int PAGE_SIZE = 20;

    public GameItemListener view;
    public long gameId = -1;
    public boolean pendingLocate;

    public void attachView(GameItemListener view) {
        this.view = view;
    }

    public void detach() {
        view = null;
    }

    public void loadPage(int start, int type, final ListCallback<ListItemBase> callback) {
        // Whether this request puts the target first is fixed when it is sent: an earlier page still
        // on its way (the adapter's own first load) must not use up the locate that refresh() asked.
        final boolean locate = pendingLocate;
        boolean sent = RequestExecutor.sendGamePage(start, PAGE_SIZE, new NetworkCallback() {
            @Override
            public void onSuccess(NetworkResult result) {
                if (!(result.data instanceof GameProto) || ((GameProto) result.data).getResult() != 0) {
                    onFailure(result);
                    return;
                }
                List<ListItemBase> list = new ArrayList<>();
                for (H5Game game : ((GameProto) result.data).getMyGames().getDataList()) {
                    SoftData soft = game.getSoft();
                    DoppelgangerItem item = new DoppelgangerItem(soft);
                    item.setInstalled(DoppelgangerManager.getInstance().isInstalled(item.getPackageName()));
                    if (locate && soft.getBase().getGameId() == gameId) {
                        list.add(0, item);
                    } else {
                        list.add(item);
                    }
                }
                pendingLocate = false;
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
