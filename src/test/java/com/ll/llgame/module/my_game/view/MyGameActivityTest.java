package com.ll.llgame.module.my_game.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ll.llgame.R;
import com.ll.llgame.view.activity.DownloadMainActivity;

import com.ll.llgame.module.my_game.model.MyRightsGameData;
import com.ll.llgame.module.my_game.model.MyRightsTitleData;
import com.ll.llgame.module.my_game.model.MyRightsTopTabData;


import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.ad.config.UserInfoManager;
import backend.Store;
import backend.BackendTestKit;
import backend.BackendRule;

/** My games: the tabs, the title and one row per game the user follows. */
@RunWith(RobolectricTestRunner.class)
public class MyGameActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @After
    public void tearDown() {
        UserInfoManager.getUserInfo().setLoggedIn(false);
        UserInfoManager.getUserInfo().setUin(0);
    }

    @Test
    public void theGamesTheUserFollowsAreListed() throws Exception {
        Store.User user = rule.signIn("player1", "secret1");
        Store.Game game = rule.backend.store().games.get(0);
        rule.backend.store().favouritesOf(user).add(game.id);

        MyGameActivity activity = Robolectric.buildActivity(MyGameActivity.class).setup().get();
        BackendTestKit.waitFor(() -> activity.mRecyclerPage.getAdapter().getData().size() == 3);
        List<?> rows = activity.mRecyclerPage.getAdapter().getData();
        assertTrue(rows.get(0) instanceof MyRightsTopTabData);
        assertTrue(rows.get(1) instanceof MyRightsTitleData);
        assertEquals(game.name, ((MyRightsGameData) rows.get(2)).getMySoftData().getSoft().getBase().getName());
    }

    @Test
    public void theTopTabsDownloadEntryOpensTheDownloadManager() throws Exception {
        rule.signIn("player1", "secret1");
        MyGameActivity activity = Robolectric.buildActivity(MyGameActivity.class).setup().get();
        BackendTestKit.waitFor(() -> activity.findViewById(R.id.v_my_rights_tab_layout_recent_browse) != null);
        ViewGroup entry = activity.findViewById(R.id.v_my_rights_tab_layout_recent_browse);
        assertEquals("下载管理", ((TextView) entry.getChildAt(0)).getText().toString());
        assertTrue(entry.getHeight() > 0);
        entry.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DownloadMainActivity.class.getName(), next.getComponent().getClassName());
    }
}
