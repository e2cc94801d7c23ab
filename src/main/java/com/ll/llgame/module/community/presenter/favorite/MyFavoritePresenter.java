package com.ll.llgame.module.community.presenter.favorite;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.data.proto.FavoriteListResponse;
import com.ll.llgame.module.community.view.fragment.like.BaseMyFavoriteFragment;

import java.util.ArrayList;
import java.util.List;

import app.game.core.request.CommunityRequester;
import app.model.ContentInfo;
import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import app.post.info.MultiTypePostInfo;
import app.post.info.QaPostInfo;
import app.post.info.StrategyPostInfo;
import app.task.api.TaskCallback;

/**
 * Loads the pages of one "my likes" list (the fragment's favourite type) for the user whose page
 * it is, and hands each page to the fragment as list items: questions (type 4) as QaPostInfo,
 * strategies (type 2) as StrategyPostInfo, posts and official posts as MultiTypePostInfo.
 */
public class MyFavoritePresenter implements TaskCallback {
    protected final BaseMyFavoriteFragment view;
    private boolean released;

    public MyFavoritePresenter(BaseMyFavoriteFragment view) {
        this.view = view;
    }

    /** Asks for count items from start of the user id's list; the answer goes to the fragment. */
    @Override
    public void onResult(int start, int count, long id, BaseQuickAdapter<?, ?> result) {
        boolean sent = CommunityRequester.requestFavoriteList(id, view.getFavoriteType(), start, count, new NetworkCallback() {
            @Override
            public void onSuccess(NetworkResult result) {
                if (released) {
                    return;
                }
                if (result == null || !(result.data instanceof FavoriteListResponse)
                        || ((FavoriteListResponse) result.data).getCode() != 0) {
                    onFailure(result);
                    return;
                }
                List<ListItemBase> items = new ArrayList<>();
                for (ContentInfo info : ((FavoriteListResponse) result.data).getItemsList()) {
                    items.add(toItem(info));
                }
                view.onPageLoaded(items);
            }

            @Override
            public void onFailure(NetworkResult result) {
                if (!released) {
                    view.onPageFailed(result == null ? 0 : result.code);
                }
            }

            @Override
            public void onProgress(int current, int total) {
            }
        });
        if (!sent) {
            view.onPageFailed(0);
        }
    }

    protected ListItemBase toItem(ContentInfo info) {
        switch (view.getFavoriteType()) {
            case 4:
                return new QaPostInfo(info);
            case 2:
                return new StrategyPostInfo(info);
            default:
                return new MultiTypePostInfo(info);
        }
    }

    @Override
    public void release() {
        released = true;
    }
}
