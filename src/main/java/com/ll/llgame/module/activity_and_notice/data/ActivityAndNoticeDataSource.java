package com.ll.llgame.module.activity_and_notice.data;

import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.ll.llgame.module.activity_and_notice.view.adapter.data.ActivityAndNoticeItem;
import com.game.box.ui.paging.PageLoader;

import java.util.ArrayList;
import java.util.List;

import app.channel.ApiUrls;
import app.client.main.base.BasePresenter;
import app.model.GameNotice;
import app.model.GameNoticeList;
import app.model.GameNoticeRequest;
import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import app.model.net.RequestDispatcher;

/**
 * The pages of one game's activities and notices (code 1535).
 */
public class ActivityAndNoticeDataSource extends PageLoader<ListItemBase> {
    public static final int REQUEST_CODE = 1535;
    private final long gameId;

    public ActivityAndNoticeDataSource(long gameId) {
        this.gameId = gameId;
    }

    @Override
    public void loadFirst(int count, ListCallback<ListItemBase> callback) {
        load(0, count, callback);
    }

    @Override
    public void loadRange(int count, int start, ListCallback<ListItemBase> callback) {
        load(start, count, callback);
    }

    private void load(int offset, int count, final ListCallback<ListItemBase> callback) {
        byte[] body = GameNoticeRequest.newBuilder().setGameId(gameId).setStart(offset).setCount(count).build().toByteArray();
        boolean sent = RequestDispatcher.getInstance().send(ApiUrls.gameListUrl,
                BasePresenter.buildRequest(REQUEST_CODE, body).toByteArray(), new NetworkCallback() {
                    @Override
                    public void onSuccess(NetworkResult result) {
                        if (!(result.data instanceof GameNoticeList) || ((GameNoticeList) result.data).getResult() != 0) {
                            onFailure(result);
                            return;
                        }
                        List<ListItemBase> items = new ArrayList<>();
                        for (GameNotice notice : ((GameNoticeList) result.data).getItemsList()) {
                            items.add(new ActivityAndNoticeItem(notice));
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
