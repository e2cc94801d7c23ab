package com.ll.llgame.module.my_strategy.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ll.llgame.model.UserInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ad.config.UserInfoManager;
import app.post.item.StrategyPostItem;
import backend.Store;
import browse.BackendRule;
import gameb.GameBTestKit;

@RunWith(RobolectricTestRunner.class)
public class MyStrategyActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Before
    public void setUp() throws Exception {
        Store.User user = rule.backend.store().signIn("player2", "secret2");
        UserInfo info = UserInfoManager.getUserInfo();
        info.setUin(user.uin);
        info.setLoginKey(user.loginKey);
        info.setLoggedIn(true);
    }

    @Test
    public void theUsersStrategiesAreListedWithTheirReviewState() throws Exception {
        MyStrategyActivity activity = Robolectric.buildActivity(MyStrategyActivity.class).setup().get();
        GameBTestKit.waitFor(() -> activity.adapter.getData().size() == 1);
        StrategyPostItem item = (StrategyPostItem) activity.adapter.getData().get(0);
        assertEquals("星河传说 新手攻略", item.getInfo().getStrategyPost().getBase().getTitle());
        assertTrue(item.isChecked());
    }
}
