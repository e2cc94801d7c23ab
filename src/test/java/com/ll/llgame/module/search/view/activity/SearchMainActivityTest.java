package com.ll.llgame.module.search.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.ll.llgame.R;
import com.ll.llgame.module.main.view.fragment.DiscoverPageViews;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.ad.config.InitManager;
import app.feed.list.FeedCallbackImpl;
import app.home.model.DownloadSoftItem;
import app.search.item.AppItem;
import app.search.item.HotGameItem;
import app.search.item.KeywordItem;
import backend.BackendRule;
import core.app.base.module.event.model.SearchHistoryClearEvent;
import core.app.base.module.event.model.SearchKeywordEvent;

/** The search screen against the backend stand-in: first page, suggestions, results, history, the settings' default word. */
@RunWith(RobolectricTestRunner.class)
public class SearchMainActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    private SearchMainActivity open() throws InterruptedException {
        ActivityController<SearchMainActivity> controller = Robolectric.buildActivity(SearchMainActivity.class).setup();
        SearchMainActivity activity = controller.get();
        BackendRule.await(() -> items(activity, R.id.second_recycler_view).size() > 0);
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static List<ListItemBase> items(SearchMainActivity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        return list.getAdapter() == null ? java.util.Collections.emptyList()
                : ((BaseQuickAdapter<ListItemBase, ?>) list.getAdapter()).getData();
    }

    private static void search(SearchMainActivity activity, String keyword) {
        EditText input = activity.findViewById(R.id.search_input);
        input.setText(keyword);
        activity.findViewById(R.id.search_btn).performClick();
    }

    @Test
    public void firstPageShowsHistoryAndHotGames() throws Exception {
        FeedCallbackImpl.addHistory("三国");
        List<ListItemBase> page = items(open(), R.id.second_recycler_view);
        assertTrue(page.stream().anyMatch(i -> i instanceof KeywordItem
                && ((KeywordItem) i).getIndex() == FeedCallbackImpl.INDEX_HISTORY
                && "三国".equals(((KeywordItem) i).getKeywords().get(0).getKeyword())));
        assertTrue(page.stream().anyMatch(i -> i instanceof HotGameItem));
    }

    @Test
    public void typingShowsSuggestions() throws Exception {
        SearchMainActivity activity = open();
        assertEquals(View.GONE, activity.findViewById(R.id.first_recycler_view).getVisibility());
        SearchKeywordEvent event = new SearchKeywordEvent();
        event.setKeyword("星河");
        EventBus.getDefault().post(event);
        BackendRule.await(() -> items(activity, R.id.first_recycler_view).size() > 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.first_recycler_view).getVisibility());
        assertTrue(items(activity, R.id.first_recycler_view).get(0) instanceof AppItem);
        RecyclerView list = activity.findViewById(R.id.first_recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        assertEquals("星河传说", list.getChildAt(0).<TextView>findViewById(R.id.subtitle_2).getText().toString());
    }

    @Test
    public void searchShowsResultsAndKeepsTheKeyword() throws Exception {
        SearchMainActivity activity = open();
        search(activity, " 剑影 ");
        BackendRule.await(() -> items(activity, R.id.top_recyclerView).size() > 0);
        ListItemBase first = items(activity, R.id.top_recyclerView).get(0);
        assertEquals("剑影江湖", ((DownloadSoftItem) first).getSoftData().getBase().getAppName());
        assertEquals("剑影", FeedCallbackImpl.getHistory().get(0));
    }

    @Test
    public void theSettingsGiveTheHintAndTheWordOfAnEmptySearch() throws Exception {
        InitManager.sSearchDefaultKey = null;
        rule.loadSettings();
        BackendRule.await(() -> InitManager.sSearchDefaultKey != null);

        SearchMainActivity activity = open();
        assertEquals("大家都在搜：星河传说", ((EditText) activity.findViewById(R.id.search_input)).getHint().toString());
        search(activity, "");
        BackendRule.await(() -> items(activity, R.id.top_recyclerView).size() > 0);
        ListItemBase first = items(activity, R.id.top_recyclerView).get(0);
        assertEquals("星河传说", ((DownloadSoftItem) first).getSoftData().getBase().getAppName());
    }

    @Test
    public void blankKeywordIsRefused() throws Exception {
        SearchMainActivity activity = open();
        search(activity, "   ");
        assertEquals(activity.getString(R.string.search_hint_null), ShadowToast.getTextOfLatestToast());
        assertNull(((RecyclerView) activity.findViewById(R.id.top_recyclerView)).getAdapter());
        assertTrue(FeedCallbackImpl.getHistory().isEmpty());
    }

    @Test
    public void clearingTheHistoryDropsItFromThePage() throws Exception {
        FeedCallbackImpl.addHistory("三国");
        SearchMainActivity activity = open();
        RecyclerView page = activity.findViewById(R.id.second_recycler_view);
        DiscoverPageViews.layout(page);
        EventBus.getDefault().post(new SearchHistoryClearEvent());
        BackendRule.await(() -> items(activity, R.id.second_recycler_view).stream().noneMatch(i -> i instanceof KeywordItem
                && ((KeywordItem) i).getIndex() == FeedCallbackImpl.INDEX_HISTORY));
        assertTrue(FeedCallbackImpl.getHistory().isEmpty());
        assertTrue(items(activity, R.id.second_recycler_view).stream().noneMatch(i -> i instanceof KeywordItem
                && ((KeywordItem) i).getIndex() == FeedCallbackImpl.INDEX_HISTORY));
        // the history row's holder now shows the hot words: each of the two once
        DiscoverPageViews.layout(page);
        assertEquals(2, page.getChildAt(0).<ViewGroup>findViewById(R.id.search_key_layout).getChildCount());
    }
}
