package com.ll.llgame.module.main.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.home.model.AppCardModel;
import app.home.model.BannerWrapper;
import app.home.model.BottomTipsData;
import app.home.model.CardModel;
import app.home.model.FilteredItemList;
import app.page.listener.AccountManager;
import backend.Store;
import backend.BackendRule;

/**
 * The discover tab's BT page (DiscoverBtFragment; nothing in the program opens it, so it is hosted
 * in a plain activity): the banner carousel, the quick entrances, a module of games a category with
 * a wide banner after the first, and the bottom tip; a game of a module opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverBtFragmentTest {
    @Rule
    public BackendRule rule = new BackendRule();

    private ActivityController<FragmentActivity> controller;
    private DiscoverBtFragment fragment;

    @After
    public void closePage() {
        // the page stays an account listener after its view goes
        AccountManager.getInstance().unregister(fragment);
        controller.destroy();
    }

    private List<?> open() throws Exception {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        fragment = new DiscoverBtFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list().getAdapter();
        BackendRule.await(() -> !adapter.getData().isEmpty());
        return adapter.getData();
    }

    private RecyclerView list() {
        return (RecyclerView) ((ViewGroup) fragment.getView()).getChildAt(0);
    }

    @Test
    public void showsTheBannersAndModulesAndAGameOpensItsDetail() throws Exception {
        List<?> items = open();
        Store store = rule.backend.store();
        assertEquals(8, items.size());
        // the carousel holds the banners (two are doubled to four once shown)
        CardModel carousel = (CardModel) items.get(0);
        assertEquals(store.banners.get(0).title, carousel.items.get(0).getTitle());
        assertEquals(store.banners.get(1).title, carousel.items.get(1).getTitle());
        assertEquals(store.categories.size(), ((FilteredItemList) items.get(1)).getItems().size());
        assertEquals("角色扮演", ((AppCardModel) items.get(2)).getHeader().getSeparator());
        assertEquals(2, ((AppCardModel) items.get(2)).getSoftItems().size());
        assertEquals(store.banners.get(0).title, ((BannerWrapper) items.get(3)).bannerInfo.getTitle());
        assertEquals("动作", ((AppCardModel) items.get(6)).getHeader().getSeparator());
        assertTrue(items.get(7) instanceof BottomTipsData);

        View page = fragment.getView();
        DiscoverPageViews.layout(page);
        // the list asked for more once its end showed: the page is whole, nothing was added
        assertEquals(8, ((BaseQuickAdapter<?, ?>) list().getAdapter()).getData().size());
        View row = DiscoverPageViews.find(page, "星河传说2");
        assertNotNull(row);
        DiscoverPageViews.click(row);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertTrue(started.getComponent().getClassName().endsWith("GameDetailActivity"));
        assertEquals(1006L, started.getLongExtra("INTENT_KEY_ID", 0));
    }

    /** A sign-in change loads the page again into the same list, which then holds what the backend has now. */
    @Test
    public void aSignInChangeReloadsThePage() throws Exception {
        List<?> items = open();
        rule.backend.store().banners.remove(1);

        AccountManager.getInstance().setStatus(1);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list().getAdapter();
        BackendRule.await(() -> adapter.getData() != items);

        assertEquals(8, adapter.getData().size());
        // one banner left: nothing to double
        assertEquals(1, ((CardModel) adapter.getData().get(0)).getCount());
    }
}
