package core.app.main.module.smallgame.contract;

import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;

/** Loads the small-game daily tasks. */
public interface SmallGameTaskListPresenter {
    void attachView(SmallGameTaskListView view);

    /** The tasks, then a tips row showing tips. */
    void loadTaskList(ListCallback<ListItemBase> callback, String tips);
}
