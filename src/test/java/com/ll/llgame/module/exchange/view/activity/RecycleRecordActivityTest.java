package com.ll.llgame.module.exchange.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ad.config.UserInfoManager;
import app.ad.config.ViewJumpManager;
import browse.BackendRule;

/**
 * Recycling (AccountRecycleActivity: the games whose accounts can be recycled) and its records
 * (RecycleRecordActivity), each opened as ViewJumpManager opens it for a signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class RecycleRecordActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    private void signIn() {
        rule.signInByLoginAnswer("player2", "secret2");
    }

    @After
    public void signOut() {
        UserInfoManager.logout();
    }

    @Test
    public void theRecordsListTheRecycledAccount() throws Exception {
        signIn();
        ViewJumpManager.openRecycleRecord();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        RecycleRecordActivity activity = Robolectric.buildActivity(RecycleRecordActivity.class, intent).setup().get();

        BackendRule.await(() -> activity.adapter.getData().size() > 0);
        assertEquals(1, activity.adapter.getData().size());
    }

    @Test
    public void recyclingListsEachGameWithAccountsOnce() throws Exception {
        signIn();
        ViewJumpManager.openAccountRecycle(false);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AccountRecycleActivity activity = Robolectric.buildActivity(AccountRecycleActivity.class, intent).setup().get();

        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(com.ll.llgame.R.id.recycler_view_15);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
        BackendRule.await(() -> adapter.getData().size() > 0);
        assertEquals(2, adapter.getData().size());
    }
}
