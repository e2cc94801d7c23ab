package app.feed.list;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.ListItemBase;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import app.feed.request.ApiRequests;
import app.home.model.DownloadSoftItem;
import app.model.HotGame;
import app.model.HotGameData;
import app.model.HotGameResponse;
import app.model.SearchAnswer;
import app.model.SoftData;
import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import app.model.network.NetworkRequest;
import app.search.item.AppItem;
import app.search.item.FuzzyNameItem;
import app.search.item.HotGameItem;
import app.search.item.KeywordItem;
import app.search.item.SearchHistoryItem;
import app.util.common.prefs.PrefsUtil;
import core.app.base.module.event.model.SearchHistoryClearEvent;
import core.app.base.module.event.model.SearchKeywordEvent;

/**
 * The search screen's presenter (SearchMainActivity). loadFirstPage loads the first page: the search
 * history kept on this device, the hot words and the hot games. The keyword typed so far
 * (SearchKeywordEvent) is answered with suggestions, onSearch(keyword) is a search started (the
 * keyword goes into the history) and loadResultPage(offset, keyword) loads one page of its results.
 * onDetach ends it, when the screen goes.
 */
public final class FeedCallbackImpl implements FeedCallback {
    /** Prefs key of the search history: a JSON array of keywords, newest first. */
    public static final String HISTORY_KEY = "search_history";
    public static final int MAX_HISTORY = 10;
    /** KeywordItem indexes: history words and hot words (HolderSearchKey reports by them). */
    public static final int INDEX_HISTORY = 500001;
    public static final int INDEX_HOT_WORDS = 500002;
    /** UserQuery type of the hot games, GameQuery type of a result page. */
    public static final int USER_HOT_GAMES = 8;
    public static final int GAME_QUERY_SEARCH = 1;

    private FeedListView view;

    @Override
    public void onAttach(FeedListView view) {
        this.view = view;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetach() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        view = null;
    }

    @Override
    public void loadFirstPage() {
        final List<ListItemBase> page = new ArrayList<>();
        List<String> history = getHistory();
        if (!history.isEmpty()) {
            page.add(new SearchHistoryItem());
            KeywordItem words = new KeywordItem();
            words.setIndex(INDEX_HISTORY);
            words.setKeywordStrings(history);
            page.add(words);
        }
        if (view == null) {
            return;
        }
        boolean sent = ApiRequests.instance.sendConfigRequest(new NetworkRequest(new NetworkCallback() {
            @Override
            public void onSuccess(NetworkResult result) {
                if (result.data instanceof SearchAnswer && ((SearchAnswer) result.data).getResultCode() == 0
                        && ((SearchAnswer) result.data).getHotWordsCount() > 0) {
                    KeywordItem hotWords = new KeywordItem();
                    hotWords.setIndex(INDEX_HOT_WORDS);
                    hotWords.setKeywordModels(((SearchAnswer) result.data).getHotWordsList());
                    page.add(hotWords);
                }
                loadHotGames(page);
            }

            @Override
            public void onFailure(NetworkResult result) {
                loadHotGames(page);
            }
        }, view.getCallback()));
        if (!sent) {
            view.appendItems(page.isEmpty() ? null : page);
        }
    }

    private void loadHotGames(final List<ListItemBase> page) {
        if (view == null) {
            return;
        }
        boolean sent = ApiRequests.instance.sendUserRequest(USER_HOT_GAMES, new NetworkRequest(new NetworkCallback() {
            @Override
            public void onSuccess(NetworkResult result) {
                if (result.data instanceof HotGameResponse && ((HotGameResponse) result.data).getResultCode() == 0) {
                    ArrayList<HotGameData> games = new ArrayList<>();
                    int rank = 1;
                    for (HotGame game : ((HotGameResponse) result.data).getHotGameRes().getHotGamesList()) {
                        games.add(HotGameData.newBuilder().setGame(game.getSoftData()).setRank(rank++).build());
                    }
                    if (!games.isEmpty()) {
                        HotGameItem item = new HotGameItem();
                        item.setHotGameList(games);
                        page.add(item);
                    }
                }
                deliverFirstPage(page);
            }

            @Override
            public void onFailure(NetworkResult result) {
                deliverFirstPage(page);
            }
        }, view.getCallback()));
        if (!sent) {
            deliverFirstPage(page);
        }
    }

    /** An empty first page (nothing kept, nothing loaded) shows the error state. */
    private void deliverFirstPage(List<ListItemBase> page) {
        if (view != null) {
            view.appendItems(page.isEmpty() ? null : page);
        }
    }

    @Override
    public void onSearch(String keyword) {
        addHistory(keyword);
    }

    @Override
    public void loadResultPage(int offset, String keyword) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(keyword)) {
            view.addItems(null);
            return;
        }
        boolean sent = ApiRequests.instance.sendGameRequest(GAME_QUERY_SEARCH, offset, keyword,
                new NetworkRequest(new NetworkCallback() {
                    @Override
                    public void onSuccess(NetworkResult result) {
                        if (view == null) {
                            return;
                        }
                        if (!(result.data instanceof SearchAnswer) || ((SearchAnswer) result.data).getResultCode() != 0) {
                            view.addItems(null);
                            return;
                        }
                        List<ListItemBase> items = new ArrayList<>();
                        for (SoftData game : ((SearchAnswer) result.data).getGamesList()) {
                            items.add(new DownloadSoftItem(game));
                        }
                        view.addItems(items);
                    }

                    @Override
                    public void onFailure(NetworkResult result) {
                        if (view != null) {
                            view.addItems(null);
                        }
                    }
                }, view.getCallback()));
        if (!sent) {
            view.addItems(null);
        }
    }

    /** The keyword typed so far: an empty one clears the suggestions. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFuzzySearchEvent(SearchKeywordEvent event) {
        if (view == null) {
            return;
        }
        final String keyword = event.getKeyword();
        if (TextUtils.isEmpty(keyword)) {
            view.replaceItems(null);
            return;
        }
        ApiRequests.instance.sendSearchRequest(keyword, new NetworkRequest(new NetworkCallback() {
            @Override
            public void onSuccess(NetworkResult result) {
                if (view == null || !(result.data instanceof SearchAnswer)
                        || ((SearchAnswer) result.data).getResultCode() != 0) {
                    return;
                }
                SearchAnswer answer = (SearchAnswer) result.data;
                List<ListItemBase> items = new ArrayList<>();
                for (SoftData game : answer.getGamesList()) {
                    AppItem item = new AppItem();
                    item.setApp(game);
                    items.add(item);
                }
                for (String name : answer.getNamesList()) {
                    FuzzyNameItem item = new FuzzyNameItem();
                    item.name = name;
                    items.add(item);
                }
                view.replaceItems(items);
            }
        }, view.getCallback()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteSearchHistoryEvent(SearchHistoryClearEvent event) {
        PrefsUtil.remove(HISTORY_KEY);
        loadFirstPage();
    }

    public static List<String> getHistory() {
        List<String> history = new ArrayList<>();
        String saved = PrefsUtil.getString(HISTORY_KEY, "");
        if (TextUtils.isEmpty(saved)) {
            return history;
        }
        try {
            JSONArray array = new JSONArray(saved);
            for (int i = 0; i < array.length(); i++) {
                history.add(array.getString(i));
            }
        } catch (JSONException e) {
            PrefsUtil.remove(HISTORY_KEY);
        }
        return history;
    }

    /** Newest first, each keyword once, at most MAX_HISTORY. */
    public static void addHistory(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        List<String> history = getHistory();
        history.remove(keyword);
        history.add(0, keyword);
        JSONArray array = new JSONArray();
        for (int i = 0; i < history.size() && i < MAX_HISTORY; i++) {
            array.put(history.get(i));
        }
        PrefsUtil.putString(HISTORY_KEY, array.toString());
    }
}
