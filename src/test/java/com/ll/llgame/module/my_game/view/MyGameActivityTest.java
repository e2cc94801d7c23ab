package com.ll.llgame.module.my_game.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ll.llgame.module.my_game.model.MyRightsGameData;
import com.ll.llgame.module.my_game.model.MyRightsTitleData;
import com.ll.llgame.module.my_game.model.MyRightsTopTabData;


import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.ad.config.UserInfoManager;
import backend.Store;
import gameb.GameBTestKit;
import browse.BackendRule;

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
        GameBTestKit.waitFor(() -> activity.mRecyclerPage.getAdapter().getData().size() == 3);
        List<?> rows = activity.mRecyclerPage.getAdapter().getData();
        assertTrue(rows.get(0) instanceof MyRightsTopTabData);
        assertTrue(rows.get(1) instanceof MyRightsTitleData);
        assertEquals(game.name, ((MyRightsGameData) rows.get(2)).getMySoftData().getSoft().getBase().getName());
    }
}
