package com.ll.llgame.module.my_strategy.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ll.llgame.model.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import app.ad.config.UserInfoManager;
import app.channel.ApiUrls;
import app.post.item.StrategyPostItem;
import backend.BackendServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class MyStrategyActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start(0);
        backend.useAsProxy();
        ApiUrls.INSTANCE.initReleaseUrls();
        Store.User user = backend.store().signIn("player2", "secret2");
        UserInfo info = UserInfoManager.getUserInfo();
        info.setUin(user.uin);
        info.setLoginKey(user.loginKey);
        info.setLoggedIn(true);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void theUsersStrategiesAreListedWithTheirReviewState() throws Exception {
        MyStrategyActivity activity = Robolectric.buildActivity(MyStrategyActivity.class).setup().get();
        waitFor(() -> activity.adapter.getData().size() == 1);
        StrategyPostItem item = (StrategyPostItem) activity.adapter.getData().get(0);
        assertEquals("星河传说 新手攻略", item.getInfo().getStrategyPost().getBase().getTitle());
        assertTrue(item.isChecked());
    }
}
