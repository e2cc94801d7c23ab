package com.ll.llgame.module.small_game.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import core.app.main.module.smallgame.model.SmallGameTaskData;
import core.app.main.module.smallgame.model.SmallGameTipsData;
import core.app.main.module.smallgame.task.TaskRewardManager;
import backend.BackendTestKit;
import backend.BackendRule;

/** Small games: the daily tasks and their tips; a practice play counts down the plays left. */
@RunWith(RobolectricTestRunner.class)
public class SmallGameTaskListActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Before
    public void setUp() throws Exception {
        rule.backend.store().signIn("player1", "secret1");
    }

    @Test
    public void theDailyTasksAreListedAboveTheTips() throws Exception {
        SmallGameTaskListActivity activity = Robolectric.buildActivity(SmallGameTaskListActivity.class).setup().get();
        RecyclerView list = BackendTestKit.findList(activity.getWindow().getDecorView());
        BackendTestKit.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 4);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter =
                (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
        assertEquals(1, ((SmallGameTaskData) adapter.getData().get(0)).status);
        assertTrue(adapter.getData().get(3) instanceof SmallGameTipsData);
    }

    @Test
    public void aPracticePlayLeavesOneFewer() throws Exception {
        int[] left = {-1};
        TaskRewardManager.getInstance().requestTaskReward(3, new TaskRewardManager.TaskRewardCallback() {
            @Override
            public void onSuccess(int remainTime) {
                left[0] = remainTime;
            }

            @Override
            public void onFailure(String errorMsg) {
                left[0] = -2;
            }
        });
        BackendTestKit.waitFor(() -> left[0] != -1);
        assertEquals(2, left[0]);
        assertEquals(2L, TaskRewardManager.getInstance().getRemainTimes());
    }
}
