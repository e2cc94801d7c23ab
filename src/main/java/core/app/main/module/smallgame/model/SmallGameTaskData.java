package core.app.main.module.smallgame.model;

import com.chad.library.adapter.base.entity.ListItemBase;

import core.proto.data.SmallGameTask;

/**
 * One daily task of the small games (item type 1, HolderSmallGameTaskItem). status: 1 to do,
 * 2 reward ready, 3 done. Tasks done several times count them (finished of total, remaining
 * rewards to receive).
 */
public class SmallGameTaskData extends ListItemBase {
    public int status;
    public String title;
    public int reward;
    public String explain;
    public Integer taskType;
    public long gameId;
    public Integer totalCount;
    public Integer finishedCount;
    public Integer remainingCount;

    public SmallGameTaskData(SmallGameTask task) {
        status = task.getStatus();
        title = task.getTitle();
        reward = task.getReward();
        explain = task.getExplain();
        taskType = task.getTaskType();
        gameId = task.getGameId();
        totalCount = task.getTotalCount();
        finishedCount = task.getFinishedCount();
        remainingCount = task.getRemainingCount();
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
