package com.ll.llgame.module.community.view.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.ll.llgame.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import backend.BackendRule;
import backend.BackendTestKit;

@RunWith(RobolectricTestRunner.class)
public class CommunityMainPageActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();
    private ActivityController<CommunityMainPageActivity> controller;

    @After
    public void tearDown() {
        // the page leaves the account listeners, so no later sign-in state change reaches it
        controller.pause().stop().destroy();
    }

    @Test
    public void anotherUsersPageShowsTheirNameAndCounts() throws Exception {
        rule.backend.store().favouritesOf(rule.backend.store().users.get(20002L)).addAll(java.util.List.of(1001L, 1003L));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityMainPageActivity.class);
        intent.putExtra("INTENT_USR_ID", 20002L);
        controller = Robolectric.buildActivity(CommunityMainPageActivity.class, intent).setup();
        CommunityMainPageActivity activity = controller.get();
        TextView name = activity.findViewById(R.id.more_text);
        BackendTestKit.waitFor(() -> "玩家二".equals(name.getText().toString()));
        assertEquals("玩家二的主页", activity.<TextView>findViewById(R.id.desc_text).getText().toString());
        // the follow count: the games player2 follows
        assertEquals("2", activity.<TextView>findViewById(R.id.level_text).getText().toString());
    }
}
