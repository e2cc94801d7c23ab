package com.ll.llgame.module.reservation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ad.config.UserInfoManager;
import app.game.request.ReservationRequest;
import app.home.model.DownloadSoftItem;
import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import backend.Store;
import backend.BackendTestKit;
import backend.BackendRule;

/** Reservations: reserving a game puts it on "my reservations"; every game is on the reservable list. */
@RunWith(RobolectricTestRunner.class)
public class ReservationGameListTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Before
    public void setUp() throws Exception {
        rule.signIn("player1", "secret1");
    }

    @After
    public void tearDown() {
        UserInfoManager.getUserInfo().setLoggedIn(false);
        UserInfoManager.getUserInfo().setUin(0);
    }

    @Test
    public void aReservedGameIsListedOnMyReservations() throws Exception {
        Store.Game game = rule.backend.store().games.get(1);
        boolean[] done = new boolean[1];
        ReservationRequest.requestReserve(game.id, new NetworkCallback() {
            @Override
            public void onSuccess(NetworkResult result) {
                done[0] = true;
            }
        });
        BackendTestKit.waitFor(() -> done[0]);

        MyReservationGameList activity = Robolectric.buildActivity(MyReservationGameList.class).setup().get();
        RecyclerView list = activity.getBinding().recyclerView;
        BackendTestKit.waitFor(() -> activity.getAdapter().getData().size() == 1);
        DownloadSoftItem item = (DownloadSoftItem) activity.getAdapter().getData().get(0);
        assertEquals(game.name, item.softData.getBase().getAppName());
        assertTrue(list.getAdapter() == activity.getAdapter());
    }

    @Test
    public void everyGameOfTheStoreCanBeReserved() throws Exception {
        AllReservationGameList activity = Robolectric.buildActivity(AllReservationGameList.class).setup().get();
        BackendTestKit.waitFor(() -> activity.getAdapter().getData().size() == rule.backend.store().games.size());
        assertEquals(1, activity.getAdapter().getHeaderLayoutCount());
    }
}
