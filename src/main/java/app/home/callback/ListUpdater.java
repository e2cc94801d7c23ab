/*
 * Takes a flattened GameListItem list with a position and a direction flag, and supplies header
 * data.
 */
package app.home.callback;

import app.home.model.GameListItem;
import app.data.model.page.PageLifecycleCallback;

import java.util.List;

public interface ListUpdater {
    void updateList(List<GameListItem> flattenList, int position, boolean isForward);

    PageLifecycleCallback getHeaderData();
}
