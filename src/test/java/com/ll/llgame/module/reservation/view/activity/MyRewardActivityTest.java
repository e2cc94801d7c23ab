package com.ll.llgame.module.reservation.view.activity;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ad.config.UserInfoManager;
import app.reservation.item.MyRewardItem;
import backend.Store;
import backend.BackendTestKit;
import backend.BackendRule;

/** My prizes: a reserved game, once released, puts its reservation prize on the list. */
@RunWith(RobolectricTestRunner.class)
public class MyRewardActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @After
    public void tearDown() {
        UserInfoManager.getUserInfo().setLoggedIn(false);
        UserInfoManager.getUserInfo().setUin(0);
    }

    @Test
    public void thePrizeOfAReservedGameIsListed() throws Exception {
        Store.User user = rule.signIn("player1", "secret1");
        Store.Game game = rule.backend.store().games.get(2);
        rule.backend.store().reservationsOf(user).add(game.id);

        MyRewardActivity activity = Robolectric.buildActivity(MyRewardActivity.class).setup().get();
        BackendTestKit.waitFor(() -> activity.getAdapter().getData().size() == 1);
        MyRewardItem item = (MyRewardItem) activity.getAdapter().getData().get(0);
        assertEquals(game.name, item.getReward().getGameName());

        RecyclerView list = activity.getBinding().recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getChildCount());
    }
}
