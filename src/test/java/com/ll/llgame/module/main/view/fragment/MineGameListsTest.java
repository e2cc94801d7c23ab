package com.ll.llgame.module.main.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import account.check.LoginManager;
import app.ad.config.UserInfoManager;
import app.discover.leaderboard.BaseTabPresenter;
import app.tabs.TabManager;
import app.client.core.module.common.event.RefreshAllEvent;
import app.game.reservation.ReservationManager;
import app.home.model.H5GameItem;
import app.home.model.ToggleItem;
import app.home.model.VoucherItem;
import app.main.core.business.manager.favorite.FavoriteManager;
import backend.Store;
import backend.BackendRule;
import com.ll.llgame.module.main.view.activity.LLMainActivity;

/**
 * The mine tab's game lists: what the user reserved and plays, the placeholder when signed out or empty, and
 * loading again on a follow, a reservation or a pull-to-refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class MineGameListsTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @After
    public void tearDown() {
        UserInfoManager.getUserInfo().setLoggedIn(false);
    }

    private Store.User signIn() {
        Store.User user = rule.signIn("player1", "secret1");
        return user;
    }

    private static List<ListItemBase> show(MineGameBaseFragment fragment) throws InterruptedException {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        BooleanSupplier loaded = () -> !fragment.getAdapter().getData().isEmpty();
        for (int i = 0; i < 200 && !loaded.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(loaded.getAsBoolean());
        return fragment.getAdapter().getData();
    }

    @Test
    public void theReservedListShowsTheGamesTheUserReserved() throws Exception {
        rule.backend.store().reservationsOf(signIn()).add(1002L);
        List<ListItemBase> rows = show(new MineReservationGameFragment());
        assertEquals(1, rows.size());
        VoucherItem row = (VoucherItem) rows.get(0);
        assertEquals("三国战略", row.softData.getBase().getAppName());
        assertEquals(2, row.status);
    }

    @Test
    public void theReservedListShowsAnUpcomingGameAsReservedNotOut() throws Exception {
        rule.backend.store().reservationsOf(signIn()).add(1006L);  // 星河传说2, not out yet
        MineReservationGameFragment fragment = new MineReservationGameFragment();
        show(fragment);
        DiscoverPageViews.layout(fragment.getView());
        assertTrue(DiscoverPageViews.find(fragment.getView(), " · 已预约") != null);
        assertTrue(DiscoverPageViews.find(fragment.getView(), "已上线") == null);
        // the row reads the day it comes out, not the game's name again
        String day = new java.text.SimpleDateFormat("M月d日上线").format(rule.backend.store().game(1006L).releaseTime * 1000L);
        assertTrue(DiscoverPageViews.find(fragment.getView(), day) != null);
    }

    @Test
    public void thePlayingListShowsTheGamesTheUserFollows() throws Exception {
        rule.backend.store().favouritesOf(signIn()).add(1003L);
        List<ListItemBase> rows = show(new MinePlayingGameFragment());
        assertEquals(1, rows.size());
        assertEquals("消消乐园", ((H5GameItem) rows.get(0)).game.getSoft().getBase().getAppName());
    }

    @Test
    public void theReservedListLoadsAgainWhenTheUserSignsIn() throws Exception {
        MineReservationGameFragment fragment = new MineReservationGameFragment();
        assertTrue(show(fragment).get(0) instanceof ToggleItem);

        Store.User user = signIn();
        rule.backend.store().reservationsOf(user).add(1001L);
        rule.backend.store().reservationsOf(user).add(1002L);
        LoginManager.requestUserInfo(false, false);  // what the sign-in pages run on a login answer
        BackendRule.await(() -> fragment.getAdapter().getData().size() == 2);
        assertTrue(fragment.getAdapter().getData().get(0) instanceof VoucherItem);
        assertTrue(fragment.getAdapter().getData().get(1) instanceof VoucherItem);
    }

    @Test
    public void theListsLoadAgainOnAFollowAnUnfollowAReservationAndAPullToRefresh() throws Exception {
        Store.User user = signIn();
        MineFavoriteGameFragment followed = new MineFavoriteGameFragment();
        MineReservationGameFragment reserved = new MineReservationGameFragment();
        show(followed);
        show(reserved);
        FavoriteManager.getInstance().addFavorite(1004L, 1, null, false);
        ReservationManager.Companion.getInstance().reserve(1002L, false, 0L, null);
        BackendRule.await(() -> followed.getAdapter().getData().get(0) instanceof VoucherItem
                && reserved.getAdapter().getData().get(0) instanceof VoucherItem);
        assertEquals("剑影江湖", ((VoucherItem) followed.getAdapter().getData().get(0)).softData.getBase().getAppName());
        assertEquals("三国战略", ((VoucherItem) reserved.getAdapter().getData().get(0)).softData.getBase().getAppName());

        FavoriteManager.getInstance().removeFavorite(1004L, 1, false);
        BackendRule.await(() -> followed.getAdapter().getData().get(0) instanceof ToggleItem);
        assertTrue(followed.getAdapter().getData().get(0) instanceof ToggleItem);

        rule.backend.store().reservationsOf(user).clear();  // cancelled elsewhere
        EventBus.getDefault().post(new RefreshAllEvent());  // what the mine tab's pull-to-refresh posts
        BackendRule.await(() -> reserved.getAdapter().getData().get(0) instanceof ToggleItem);
        assertTrue(reserved.getAdapter().getData().get(0) instanceof ToggleItem);
    }

    @Test
    public void theEmptyReservedListsHintSitsBelowItsTitleAndOpensTheDiscoverTab() throws Exception {
        signIn();
        MineReservationGameFragment fragment = new MineReservationGameFragment();
        assertTrue(show(fragment).get(0) instanceof ToggleItem);
        DiscoverPageViews.layout(fragment.getView());
        TextView hint = (TextView) DiscoverPageViews.find(fragment.getView(), "去发现页看看");
        View title = DiscoverPageViews.find(fragment.getView(), "还没有预约的游戏");
        assertTrue(hint.getTop() > title.getTop());
        hint.performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LLMainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("发现", TabManager.getInstance().getTabs().get(opened.getIntExtra("tab_pos", -1)).name);
    }

    @Test
    public void signedOutTheFollowedListShowsOnlyItsUnselectedPlaceholder() throws Exception {
        List<ListItemBase> rows = show(new MineFavoriteGameFragment());
        assertEquals(1, rows.size());
        ToggleItem placeholder = (ToggleItem) rows.get(0);
        assertEquals(3, placeholder.mode);
        assertFalse(placeholder.selected);
    }

    /** A list's loader that prepares in its before-load hook has that run ahead of its load, then the after-load hook. */
    @Test
    public void aLoadRunsTheBeforeLoadHookFirst() {
        List<String> calls = new ArrayList<>();
        BaseTabPresenter loader = new BaseTabPresenter() {
            @Override
            public void onBeforeLoad(int disPlayPosition, int listPosition, ListCallback<?> callback) {
                calls.add("before");
            }

            @Override
            public void onLoadData(int disPlayPosition, int listPosition, ListCallback<?> callback) {
                calls.add("load");
            }

            @Override
            public void onAfterLoad(int disPlayPosition, int listPosition, ListCallback<?> callback) {
                calls.add("after");
            }
        };
        loader.reportClick(0, 10, new ListCallback<ListItemBase>() {
            @Override
            public void onSuccess(List<?> items) {
            }

            @Override
            public void onFail() {
            }

            @Override
            public void onFail(int status) {
            }

            @Override
            public void onFail(int status, String message) {
            }
        });
        assertEquals(Arrays.asList("before", "load", "after"), calls);
    }

    /** The mine tab's view is made again (its page left and shown again) while the tab itself stays. */
    @Test
    public void theMineTabsViewCanBeMadeAgain() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MainMineFragment fragment = new MainMineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        host.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        assertTrue(fragment.getView() != null);
    }
}
