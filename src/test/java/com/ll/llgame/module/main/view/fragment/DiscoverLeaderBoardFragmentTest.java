package com.ll.llgame.module.main.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.ll.llgame.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendRule;

/**
 * The discover leaderboard page (DiscoverLeaderBoardFragment; nothing in the program opens it, so
 * it is hosted in a plain activity): one tab per board the backend names, each tab the board's
 * ranked games, a click on a game opens its detail. (Switching tabs is not tested: Robolectric leaves
 * ViewPager2's scroll to the chosen page unsettled, so the next page is never resumed.)
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverLeaderBoardFragmentTest {
    @Rule
    public BackendRule rule = new BackendRule();

    private static void layout(View view) {
        for (int i = 0; i < 3; i++) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 2400);
            // the pager scrolls to a chosen tab over animation frames
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    private static DiscoverLeaderBoardFragment open() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DiscoverLeaderBoardFragment fragment = new DiscoverLeaderBoardFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void showsEachBoardsRankedGamesAndOpensTheClickedOnesDetail() throws Exception {
        DiscoverLeaderBoardFragment fragment = open();
        View page = fragment.getView();
        BackendRule.await(() -> {
            layout(page);
            return DiscoverPageViews.find(page, "星河传说2") != null;
        });

        // one tab per category board; the first board (角色扮演) ranks its two games
        for (String board : new String[] {"角色扮演", "策略", "休闲", "动作"}) {
            assertNotNull(board, DiscoverPageViews.find(page.findViewById(R.id.indicator), board));
        }
        assertEquals(View.GONE, page.findViewById(R.id.content_container_2).getVisibility());
        View first = DiscoverPageViews.find(page, "星河传说");
        assertNotNull(first);
        assertNull(DiscoverPageViews.find(page, "三国战略"));

        DiscoverPageViews.click(first);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertTrue(started.getComponent().getClassName().endsWith("GameDetailActivity"));
        assertEquals(1001L, started.getLongExtra("INTENT_KEY_ID", 0));
    }

    /** A ranked game's row shows the game's icon, the picture at its icon address. */
    @Test
    public void aRankedGamesRowShowsItsIcon() throws Exception {
        DiscoverLeaderBoardFragment fragment = open();
        View page = fragment.getView();
        BackendRule.await(() -> {
            layout(page);
            return DiscoverPageViews.find(page, "星河传说") != null;
        });
        View row = DiscoverPageViews.find(page, "星河传说");
        while (row.findViewById(R.id.arrow1) == null) {
            row = (View) row.getParent();
        }
        ImageView icon = row.findViewById(R.id.arrow1);
        BackendRule.await(() -> icon.getDrawable() instanceof BitmapDrawable);
        assertTrue(icon.getDrawable() instanceof BitmapDrawable);
    }

    /** With no board to show (count 0), the page stays on the no-data state instead of empty tabs. */
    @Test
    public void noBoardsShowsTheNoDataState() throws Exception {
        rule.backend.store().categories.clear();
        DiscoverLeaderBoardFragment fragment = open();
        View page = fragment.getView();
        BackendRule.await(() -> {
            layout(page);
            return DiscoverPageViews.find(page, "暂无数据") != null;
        });
        assertNotNull(DiscoverPageViews.find(page, "暂无数据"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.content_container_2).getVisibility());
    }
}
