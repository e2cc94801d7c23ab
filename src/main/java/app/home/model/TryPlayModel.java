package app.home.model;

import app.model.TaskItem;

/**
 * One game of the discover page's try-play card (TryPlayAdapter): the try-play task that names
 * the game, shown by HolderTryPlayGameItemView.
 */
public final class TryPlayModel {
    private TaskItem gameInfo;

    public final void setData(TaskItem item) {
        this.gameInfo = item;
    }

    public final TaskItem getGameInfo() {
        return this.gameInfo;
    }
}
