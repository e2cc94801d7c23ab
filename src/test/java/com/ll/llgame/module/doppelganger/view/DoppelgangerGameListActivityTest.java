package com.ll.llgame.module.doppelganger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;


import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.ad.config.ViewJumpManager;
import app.ad.config.UserInfoManager;
import backend.Store;
import backend.BackendTestKit;
import shared.game.client.feature.doppelganger.model.DoppelgangerItem;
import backend.BackendRule;

/** Multi-boxing list: the games the user plays, the one it was opened for first, the box's installs marked. */
@RunWith(RobolectricTestRunner.class)
public class DoppelgangerGameListActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @After
    public void tearDown() {
        UserInfoManager.getUserInfo().setLoggedIn(false);
        UserInfoManager.getUserInfo().setUin(0);
    }

    @Test
    public void listsThePlayedGamesWithTheAskedOneFirst() throws Exception {
        Store.User user = rule.signIn("player1", "secret1");
        Store.Game first = rule.backend.store().games.get(0);
        Store.Game asked = rule.backend.store().games.get(2);
        rule.backend.store().favouritesOf(user).add(first.id);
        rule.backend.store().favouritesOf(user).add(asked.id);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ViewJumpManager.openDoppelgangerGameList(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(DoppelgangerGameListActivity.class.getName(), intent.getComponent().getClassName());
        intent.putExtra("game_id", String.valueOf(asked.id));

        DoppelgangerGameListActivity activity =
                Robolectric.buildActivity(DoppelgangerGameListActivity.class, intent).setup().get();
        BackendTestKit.waitFor(() -> activity.adapter.getData().size() == 2);
        List<?> rows = activity.adapter.getData();
        assertEquals(asked.packageName, ((DoppelgangerItem) rows.get(0)).getPackageName());
        assertEquals(first.packageName, ((DoppelgangerItem) rows.get(1)).getPackageName());

        activity.installCallback.onInstalled(first.packageName);
        assertTrue(((DoppelgangerItem) rows.get(1)).isInstalled());
    }
}
