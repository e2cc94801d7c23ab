package com.ll.llgame.module.my_game.presenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.game.box.ui.paging.PageLoader;
import com.ll.llgame.module.my_game.model.MyRightsGameData;
import com.ll.llgame.module.my_game.model.MyRightsTitleData;
import com.ll.llgame.module.my_game.model.MyRightsTopTabData;
import com.ll.llgame.view.activity.BaseSingleRecyclerViewActivity;

import java.util.ArrayList;
import java.util.List;

import model.MySoftData;
import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import app.model.network.NetworkRequest;
import app.proto.game.MyGameProto;
import app.request.MyGameApi;

/**
 * Loads "my games": the first page starts with the two tabs and the title, then one row per game
 * the user plays; later pages add games only.
 */
public class MyGamePresenter extends PageLoader<ListItemBase> {
    private final BaseSingleRecyclerViewActivity activity;

    public MyGamePresenter(BaseSingleRecyclerViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadFirst(int count, ListCallback<ListItemBase> callback) {
        load(0, count, callback);
    }

    @Override
    public void loadRange(int count, int start, ListCallback<ListItemBase> callback) {
        load(start, count, callback);
    }

    private void load(final int start, int count, final ListCallback<ListItemBase> callback) {
        NetworkCallback networkCallback = new NetworkCallback() {
            @Override
            public void onSuccess(NetworkResult result) {
                MyGameProto proto = (MyGameProto) result.data;
                if (proto == null || proto.getCode() != 0) {
                    onFailure(result);
                    return;
                }
                List<ListItemBase> list = new ArrayList<>();
                if (start == 0) {
                    list.add(new MyRightsTopTabData());
                    list.add(new MyRightsTitleData(proto.getGamesCount() > 0));
                }
                for (MySoftData game : proto.getGamesList()) {
                    list.add(new MyRightsGameData(game));
                }
                callback.onSuccess(list);
            }

            @Override
            public void onFailure(NetworkResult result) {
                callback.onFail();
            }
        };
        if (!MyGameApi.requestMyGames(start, count, new NetworkRequest(networkCallback, activity))) {
            callback.onFail();
        }
    }

    /** The install state of pkgName changed: its row is drawn again. */
    public void refreshItem(String pkgName, int state) {
        if (activity.mRecyclerPage == null) {
            return;
        }
        BaseQuickAdapter<?, ?> adapter = activity.mRecyclerPage.getAdapter();
        List<?> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            Object item = data.get(i);
            if (item instanceof MyRightsGameData
                    && pkgName.equals(((MyRightsGameData) item).getMySoftData().getSoft().getBase().getPkgName())) {
                adapter.notifyItemChanged(i + adapter.getHeaderLayoutCount());
            }
        }
    }
}
