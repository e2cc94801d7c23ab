package app.task.tryplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.ll.llgame.module.task.adapter.data.HolderTryPlayTaskData;
import com.ll.llgame.module.task.view.activity.TryPlayTaskActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.detail.view.item.TitleItem;
import app.model.TaskOperationType;
import app.proto.model.TaskType;
import backend.BackendTestKit;
import backend.BackendRule;

/** Try-play tasks: the list from the task centre, taking a task and claiming its reward. */
@RunWith(RobolectricTestRunner.class)
public class TryPlayTaskPresenterTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Before
    public void setUp() throws Exception {
        rule.backend.store().signIn("player1", "secret1");
    }

    private static final class Result implements ListCallback<ListItemBase> {
        List<?> items;
        boolean failed;

        @Override
        public void onSuccess(List<?> items) {
            this.items = items == null ? new ArrayList<>() : items;
        }

        @Override
        public void onFail() {
            failed = true;
        }

        @Override
        public void onFail(int status) {
            failed = true;
        }

        @Override
        public void onFail(int status, String msg) {
            failed = true;
        }
    }

    @Test
    public void theScreenListsTheTaskGroupsUnderTheirTitles() throws Exception {
        TryPlayTaskActivity activity = Robolectric.buildActivity(TryPlayTaskActivity.class).setup().get();
        TryPlayTaskPresenter presenter = new TryPlayTaskPresenter();
        presenter.bind(activity);
        Result result = new Result();
        presenter.loadPageRange(0, 20, 0, result);
        BackendTestKit.waitFor(() -> result.items != null || result.failed);

        assertEquals("精选任务", ((TitleItem) result.items.get(0)).getTitle());
        HolderTryPlayTaskData first = (HolderTryPlayTaskData) result.items.get(1);
        assertEquals(4, first.getStatus());
        assertTrue(first.getTaskName().startsWith("试玩"));
        assertTrue(first.getExpireTime() > 0);
    }

    @Test
    public void aRewardIsClaimedOnlyForATakenTask() throws Exception {
        TryPlayTaskActivity activity = Robolectric.buildActivity(TryPlayTaskActivity.class).setup().get();
        TryPlayTaskPresenter presenter = new TryPlayTaskPresenter();
        presenter.bind(activity);
        long gameId = rule.backend.store().games.get(0).id;

        Result early = new Result();
        presenter.loadPage(gameId, TaskOperationType.LiuLiuXTaskTaskOperationType_GotTryPlayTaskReward,
                TaskType.LiuLiuXTaskTaskType_TryPlay, early);
        BackendTestKit.waitFor(() -> early.items != null || early.failed);
        assertTrue(early.failed);

        Result take = new Result();
        presenter.loadPage(gameId, TaskOperationType.LiuLiuXTaskTaskOperationType_GotTryPlayTask,
                TaskType.LiuLiuXTaskTaskType_TryPlay, take);
        BackendTestKit.waitFor(() -> take.items != null || take.failed);
        Result claim = new Result();
        presenter.loadPage(gameId, TaskOperationType.LiuLiuXTaskTaskOperationType_GotTryPlayTaskReward,
                TaskType.LiuLiuXTaskTaskType_TryPlay, claim);
        BackendTestKit.waitFor(() -> claim.items != null || claim.failed);
        assertTrue(!take.failed && !claim.failed);
    }
}
