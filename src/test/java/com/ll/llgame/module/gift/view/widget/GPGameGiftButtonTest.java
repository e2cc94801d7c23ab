package com.ll.llgame.module.gift.view.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.ll.llgame.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ad.config.UserInfoManager;
import app.model.GiftItem;
import backend.BackendTestKit;
import backend.BackendRule;

/** Gifts: claiming a gift gets its code from the gift centre and the button turns to "copy". */
@RunWith(RobolectricTestRunner.class)
public class GPGameGiftButtonTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Before
    public void setUp() throws Exception {
        rule.signIn("player1", "secret1");
    }

    @After
    public void tearDown() {
        UserInfoManager.getUserInfo().setLoggedIn(false);
    }

    @Test
    public void claimingAGiftShowsItsCodeButton() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GPGameGiftButton button = new GPGameGiftButton(activity, null);
        long gameId = rule.backend.store().games.get(0).id;
        button.setGiftInfo(GiftItem.newBuilder().setId(gameId * 10 + 1).setStatus(1).setRequireType(1)
                .setTotalCount(100).build());
        assertEquals(activity.getString(R.string.gift_btn_get_account), button.getText().toString());

        activity.setContentView(button);
        button.performClick();
        BackendTestKit.waitFor(() -> activity.getString(R.string.gift_btn_copy).equals(button.getText().toString()));
    }
}
