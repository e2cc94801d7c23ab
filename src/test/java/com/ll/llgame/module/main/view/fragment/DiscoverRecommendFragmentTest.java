package com.ll.llgame.module.main.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;



import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ll.llgame.view.activity.BaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.home.model.AdCardData;
import app.home.model.FilteredItemList;
import app.home.model.SectionModel;
import app.page.listener.AccountManager;
import app.tabs.GameReporter;
import backend.Store;
import backend.BackendRule;
import backend.BackendTestKit;
import guess.like.model.GuessYouLikeSection;

/**
 * The discover recommend page (DiscoverRecommendFragment; nothing in the program opens it): it
 * loads the played games, the guess-you-like games, the filter entries and then the page, and
 * shows the recommended games, the filters, the ad and the blocks, highest sort order first.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverRecommendFragmentTest {
    @Rule
    public BackendRule rule = new BackendRule();

    private ActivityController<BaseActivity> controller;

    @Before
    public void clearPlayedGames() {
        GameReporter.Companion.getInstance().getGames().clear();
    }

    @After
    public void closePage() {
        // the fragment leaves the account listeners when its view goes
        if (controller != null) {
            controller.destroy();
        }
    }

    private List<?> openPage() throws Exception {
        controller = Robolectric.buildActivity(BaseActivity.class).setup();
        DiscoverRecommendFragment fragment = new DiscoverRecommendFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) BackendTestKit.findList(fragment.getView()).getAdapter();
        BackendRule.await(() -> !adapter.getData().isEmpty());
        return adapter.getData();
    }

    @Test
    public void showsThePageInItsOrder() throws Exception {
        List<?> items = openPage();
        Store store = rule.backend.store();
        assertEquals(5, items.size());
        assertEquals(3, ((SectionModel) items.get(0)).getItems().size());
        assertEquals(store.categories.size(), ((FilteredItemList) items.get(1)).items.size());
        assertEquals(store.banners.get(0).title, ((AdCardData) items.get(2)).getItem().getTitle());
        // the new games block (sort order 2) comes before the guess-you-like block (1)
        GuessYouLikeSection newGames = (GuessYouLikeSection) items.get(3);
        assertEquals(GuessYouLikeSection.defaultColumnCount, newGames.columnCount);
        assertEquals(store.games.get(store.games.size() - 1).id, (long) newGames.items.get(0).getItemData().getGameId());
        GuessYouLikeSection guess = (GuessYouLikeSection) items.get(4);
        assertEquals(1, guess.columnCount);
        assertTrue(!guess.items.isEmpty());
    }

    /** A sign-in asks for the page's ad again, which takes the old ad's place instead of adding one. */
    @Test
    public void aSignInReplacesTheAd() throws Exception {
        List<?> items = openPage();
        Object ad = items.get(2);

        AccountManager.getInstance().setStatus(1);
        BackendRule.await(() -> items.get(2) != ad);

        assertEquals(5, items.size());
        assertTrue(items.get(2) instanceof AdCardData);
        assertTrue(items.get(2) != ad);
    }
}
