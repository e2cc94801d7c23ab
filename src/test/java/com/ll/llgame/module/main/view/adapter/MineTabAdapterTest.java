package com.ll.llgame.module.main.view.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.ListItemBase;
import com.ll.llgame.R;
import com.ll.llgame.module.main.model.MineTasksItem;
import com.ll.llgame.module.main.model.TaskItem;
import com.ll.llgame.module.main.view.fragment.DiscoverPageViews;
import com.ll.llgame.module.task.view.activity.TryPlayTaskActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.analytics.Analytics;
import app.page.listener.AccountManager;
import proto.task.data.TaskInfo;

/**
 * The old mine-tab list: nothing in the program builds MineTabAdapter (the mine tab is
 * MainMineFragment), so the test lists a task block in it as a page would. The block lists its
 * tasks in its own list; a game task opens the game's page, any other task opens its task list
 * and reports the task with its state.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabAdapterTest {
    private ActivityController<Activity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.close();
        }
    }

    @Test
    public void theTaskBlockListsItsTasksAndATapOpensTheTask() {
        controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        TaskInfo gameTask = TaskInfo.newBuilder().setTaskType(2).setId(4101).setTitle("试玩星河传说")
                .setDesc("下载并试玩5分钟").setStatus(2).build();
        TaskInfo tryPlay = TaskInfo.newBuilder().setTaskType(1).setType(3).setId(77).setTitle("试玩赚券")
                .setDesc("每天试玩新游戏").setStatus(4).build();
        List<ListItemBase> tasks = Arrays.asList(new TaskItem(gameTask), new TaskItem(tryPlay));
        MineTabAdapter adapter = new MineTabAdapter();
        adapter.setNewData(new ArrayList<>(Collections.singletonList(new MineTasksItem(tasks))));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        DiscoverPageViews.layout(list);
        RecyclerView taskList = (RecyclerView) list.findViewHolderForAdapterPosition(0).itemView;
        DiscoverPageViews.layout(taskList);

        assertEquals(2, taskList.getAdapter().getItemCount());
        View second = taskList.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("试玩赚券", ((TextView) second.findViewById(R.id.task_item_title)).getText().toString());

        taskList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent game = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(4101L, game.getLongExtra("INTENT_KEY_ID", 0));

        int reported = Analytics.getInstance().getQueuedEvents().size();
        second.performClick();
        Intent taskPage = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TryPlayTaskActivity.class.getName(), taskPage.getComponent().getClassName());
        List<Analytics.EventBuilder> events = Analytics.getInstance().getQueuedEvents();
        Analytics.EventBuilder event = events.get(events.size() - 1);
        assertEquals(reported + 1, events.size());
        assertEquals(2108, event.id);
        assertEquals("77", event.params.get("taskID"));
        assertEquals("未完成", event.params.get("state"));
    }

    /** The user header, once its list is gone, is no longer refreshed by account changes. */
    @Test
    public void theUserHeaderHearsNoAccountChangeOnceItsListIsGone() {
        controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        ListItemBase header = new ListItemBase() {
            @Override
            public int getItemType() {
                return 3003;
            }
        };
        MineTabAdapter adapter = new MineTabAdapter();
        adapter.setNewData(new ArrayList<>(Collections.singletonList(header)));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        DiscoverPageViews.layout(list);
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tag_my_layout_bottom);
        activity.setContentView(new View(activity));
        name.setText("x");

        AccountManager.getInstance().notifyChanged(3);
        assertEquals("x", name.getText().toString());
    }
}
