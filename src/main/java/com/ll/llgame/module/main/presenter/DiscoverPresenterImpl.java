package com.ll.llgame.module.main.presenter;

import com.chad.library.adapter.base.ListCallback;
import com.ll.llgame.module.main.contract.discover.DiscoverPresenter;
import com.ll.llgame.module.main.contract.discover.DiscoverView;

import java.util.ArrayList;
import java.util.List;

import app.guess.recommend.GuessManager;
import app.home.model.TextItemBuilder;
import app.model.GameProto;
import app.model.SoftData;
import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import app.net.RequestExecutor;
import guess.like.model.GuessYouLikeItemData;
import guess.like.model.GuessYouLikeSection;

/**
 * The discover page's loads: each page is a section of the games recommended on the discover tab
 * (guess-you-like list 1), asked from the number of games already shown; a click on a game opens
 * its detail. An empty page ends the list.
 */
public class DiscoverPresenterImpl implements DiscoverPresenter {
    /** The discover tab's list of the recommend request (GuessManager: 1 discover). */
    private static final int TAB_DISCOVER = 1;

    private DiscoverView view;
    private final List<SoftData> games = new ArrayList<>();

    @Override
    public void attachView(DiscoverView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void refresh(ListCallback callback) {
        request(true, 0, callback);
    }

    @Override
    public void loadPage(int start, int count, ListCallback callback) {
        request(false, count, callback);
    }

    @Override
    public int countById(long gameId) {
        int count = 0;
        for (SoftData game : games) {
            if (game.getGameId() == gameId) {
                count++;
            }
        }
        return count;
    }

    private void request(boolean refresh, int count, ListCallback callback) {
        int offset = refresh ? 0 : games.size();
        int pageSize = count > 0 ? count : 8;
        boolean sent = RequestExecutor.loadRecommendGames(TAB_DISCOVER, 0L, offset, pageSize, new NetworkCallback() {
            @Override
            public void onSuccess(NetworkResult result) {
                if (view == null) {
                    return;
                }
                if (!(result.data instanceof GameProto) || ((GameProto) result.data).getResultCode() != 0) {
                    onFailure(result);
                    return;
                }
                GameProto response = (GameProto) result.data;
                if (refresh) {
                    games.clear();
                }
                List<Object> items = new ArrayList<>();
                if (response.getGameList().getItemsCount() > 0) {
                    GuessYouLikeSection section = new GuessYouLikeSection();
                    ArrayList<GuessYouLikeItemData> list = new ArrayList<>();
                    for (SoftData game : response.getGameList().getItemsList()) {
                        games.add(game);
                        GuessYouLikeItemData item = new GuessYouLikeItemData();
                        item.setItemData(game);
                        item.setItemListener(v -> GuessManager.RecommendCallback.Companion.onGameClick(game, v));
                        list.add(item);
                    }
                    section.setItems(list);
                    section.setColumnCount(list.size());
                    section.setRowCount(1);
                    TextItemBuilder title = new TextItemBuilder();
                    title.setSeparator(refresh ? "猜你喜欢" : "更多推荐");
                    section.setPayloadInfo(title);
                    items.add(section);
                }
                callback.onSuccess(items);
            }

            @Override
            public void onFailure(NetworkResult result) {
                if (view != null) {
                    callback.onFail();
                }
            }
        });
        if (!sent) {
            callback.onFail();
        }
    }
}
