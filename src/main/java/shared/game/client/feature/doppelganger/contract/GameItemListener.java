package shared.game.client.feature.doppelganger.contract;

import app.data.model.page.PageLifecycleCallback;
import shared.game.client.feature.doppelganger.model.DoppelgangerItem;

/**
 * The multi-boxing game list (DoppelgangerGameListActivity) as its presenter sees it.
 */
public interface GameItemListener {
    void onItemClick(DoppelgangerItem item);

    PageLifecycleCallback getLifecycleCallback();
}
