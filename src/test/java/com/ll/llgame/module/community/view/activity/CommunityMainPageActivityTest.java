package com.ll.llgame.module.community.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.ll.llgame.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import app.channel.ApiUrls;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CommunityMainPageActivityTest {
    private BackendServer backend;
    private ActivityController<CommunityMainPageActivity> controller;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start(0);
        backend.useAsProxy();
        ApiUrls.INSTANCE.initReleaseUrls();
    }

    @After
    public void tearDown() {
        // the page leaves the account listeners, so no later sign-in state change reaches it
        controller.pause().stop().destroy();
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
    public void anotherUsersPageShowsTheirNameAndCounts() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityMainPageActivity.class);
        intent.putExtra("INTENT_USR_ID", 20002L);
        controller = Robolectric.buildActivity(CommunityMainPageActivity.class, intent).setup();
        CommunityMainPageActivity activity = controller.get();
        TextView name = activity.findViewById(R.id.more_text);
        waitFor(() -> "玩家二".equals(name.getText().toString()));
        assertEquals("玩家二的主页", activity.<TextView>findViewById(R.id.desc_text).getText().toString());
        // the follow count the backend gives is the number of player2's posts: the guide
        assertEquals("1", activity.<TextView>findViewById(R.id.level_text).getText().toString());
    }
}
