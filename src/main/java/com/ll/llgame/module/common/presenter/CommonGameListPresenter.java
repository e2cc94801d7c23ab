package com.ll.llgame.module.common.presenter;

import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;

import java.util.ArrayList;
import java.util.List;

import app.data.model.page.PageLifecycleCallback;
import app.home.model.DownloadSoftItem;
import app.model.GameProto;
import app.model.SoftData;
import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import app.model.network.NetworkRequest;
import app.net.RequestExecutor;

/**
 * Loads the pages of the common game lists through the game list request (code 1531): type 6 a
 * game list by its id, type 7 the games of a category. Each game is a DownloadSoftItem row.
 */
public class CommonGameListPresenter implements CommonGameListContract.Presenter {
    public static final int TYPE_GAME_LIST = 6;
    public static final int TYPE_CATEGORY = 7;
    private CommonGameListContract.View view;
    private CommonGameListContract.View2 view2;

    @Override
    public void attachView(CommonGameListContract.View view) {
        this.view = view;
    }

    @Override
    public void attachView(CommonGameListContract.View2 view) {
        this.view2 = view;
    }

    @Override
    public void detachView() {
        view = null;
        view2 = null;
    }

    @Override
    public void requestGameList(long gameListId, int offset, int count, ListCallback<ListItemBase> callback) {
        request(TYPE_GAME_LIST, gameListId, offset, count, callback);
    }

    @Override
    public void requestGameList(long categoryId, int offset, int count, int listType, ListCallback<ListItemBase> callback) {
        request(TYPE_CATEGORY, categoryId, offset, count, callback);
    }

    @Override
    public void requestCategoryGameList(long categoryId, int offset, int count, ListCallback<ListItemBase> callback) {
        request(TYPE_CATEGORY, categoryId, offset, count, callback);
    }

    private void request(int type, long id, int offset, int count, final ListCallback<ListItemBase> callback) {
        PageLifecycleCallback page = view != null ? view.getPageOwner()
                : view2 instanceof PageLifecycleCallback ? (PageLifecycleCallback) view2 : null;
        boolean sent = RequestExecutor.sendGameList(type, id, offset, count, new NetworkRequest(gamePage(callback), page));
        if (!sent) {
            callback.onFail();
        }
    }

    /** Hands a game list answer (GameProto) to the list as DownloadSoftItem rows; a refused or missing answer fails it. */
    public static NetworkCallback gamePage(final ListCallback<ListItemBase> callback) {
        return new NetworkCallback() {
            @Override
            public void onSuccess(NetworkResult result) {
                if (!(result.data instanceof GameProto) || ((GameProto) result.data).getResult() != 0) {
                    onFailure(result);
                    return;
                }
                List<ListItemBase> items = new ArrayList<>();
                for (SoftData game : ((GameProto) result.data).getRecommendGames().getDataList()) {
                    items.add(new DownloadSoftItem(game));
                }
                callback.onSuccess(items);
            }

            @Override
            public void onFailure(NetworkResult result) {
                callback.onFail();
            }
        };
    }
}
