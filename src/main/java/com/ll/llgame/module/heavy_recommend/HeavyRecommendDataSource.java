package com.ll.llgame.module.heavy_recommend;

import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.game.box.ui.paging.PageLoader;

import java.util.ArrayList;
import java.util.List;

import app.home.model.DownloadSoftItem;
import app.model.GameProto;
import app.model.SoftData;
import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import app.net.RequestExecutor;

/**
 * The games recommended with one game (game-list request code 1531, type 2 "recommend", id = the
 * game's app id), each shown as a common game row (DownloadSoftItem).
 */
public final class HeavyRecommendDataSource extends PageLoader<ListItemBase> {
    private final SoftData softData;

    public HeavyRecommendDataSource(SoftData softData) {
        this.softData = softData;
    }

    @Override
    public void loadFirst(int count, ListCallback<ListItemBase> callback) {
        load(0, count, callback);
    }

    @Override
    public void loadRange(int count, int start, ListCallback<ListItemBase> callback) {
        load(start, count, callback);
    }

    private void load(int start, int count, final ListCallback<ListItemBase> callback) {
        long appId = softData != null ? softData.getAppId() : 0L;
        boolean sent = RequestExecutor.sendGameList(RequestExecutor.TYPE_RECOMMEND, appId, start, count,
                new NetworkCallback() {
                    @Override
                    public void onSuccess(NetworkResult result) {
                        if (result == null || !(result.data instanceof GameProto)
                                || ((GameProto) result.data).getResultCode() != 0) {
                            onFailure(result);
                            return;
                        }
                        List<ListItemBase> items = new ArrayList<>();
                        for (SoftData game : ((GameProto) result.data).getGameList().getItemsList()) {
                            items.add(new DownloadSoftItem(game));
                        }
                        callback.onSuccess(items);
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
