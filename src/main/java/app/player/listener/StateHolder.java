/*
 * Supplies a PageLifecycleCallback and accepts state updates that carry two flags plus a
 * StateEvent.
 */
package app.player.listener;

import app.model.StateEvent;
import app.data.model.page.PageLifecycleCallback;

public interface StateHolder {
    PageLifecycleCallback getStateInfo();

    void updateState(boolean force, boolean notify, StateEvent stateEvent);
}
