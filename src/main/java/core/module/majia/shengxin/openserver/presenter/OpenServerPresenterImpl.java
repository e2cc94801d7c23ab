package core.module.majia.shengxin.openserver.presenter;

import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;

import java.util.ArrayList;
import java.util.List;

import app.game.request.OpenServerRequest;
import app.model.SoftData;
import app.model.SoftDataEx;
import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import app.proto.main.OpenServerRes;
import core.module.majia.shengxin.openserver.contract.OpenServerPresenter;
import core.module.majia.shengxin.openserver.contract.OpenServerView;
import core.module.majia.shengxin.openserver.model.ServerConnerData;
import core.module.majia.shengxin.openserver.model.ServerItemData;
import core.module.majia.shengxin.openserver.model.ServerTitleData;

/**
 * The SX open-server list: games with servers opening, from the open-server service (1561, type 4
 * = recommended games, app id 0 = no game left out), page by page. The first page starts with the
 * title row; a page shorter than asked for is the last one and ends with the closing corner row.
 */
public class OpenServerPresenterImpl implements OpenServerPresenter {

    private OpenServerView view;

    @Override
    public void attachView(OpenServerView view) {
        this.view = view;
    }

    public OpenServerView getView() {
        return view;
    }

    @Override
    public void requestData(final int start, final int pageSize, final ListCallback callback) {
        boolean sent = OpenServerRequest.requestRecommendGames(0, start, pageSize, new NetworkCallback() {
            @Override
            public void onSuccess(NetworkResult result) {
                Object data = result.data;
                if (!(data instanceof OpenServerRes) || ((OpenServerRes) data).getResult() != 0) {
                    onFailure(result);
                    return;
                }
                callback.onSuccess(rows((OpenServerRes) data, start, pageSize));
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

    /** The rows of one answer (see the class comment). */
    static List<ListItemBase> rows(OpenServerRes res, int start, int pageSize) {
        List<ListItemBase> rows = new ArrayList<>();
        List<SoftData> games = res.getGamesList();
        if (start == 0 && !games.isEmpty()) {
            rows.add(new ServerTitleData());
        }
        for (SoftData game : games) {
            rows.add(new ServerItemData(SoftDataEx.newBuilder().setSoft(game).build()));
        }
        if ((start > 0 || !games.isEmpty()) && games.size() < pageSize) {
            rows.add(new ServerConnerData(true));
        }
        return rows;
    }
}
