package core.app.main.module.smallgame.contract;

import app.data.model.page.PageLifecycleCallback;

/** The small-game task list screen, as its presenter sees it. */
public interface SmallGameTaskListView {
    PageLifecycleCallback getLifecycleOwner();

    /** The list came back without any task. */
    void onEmpty();
}
