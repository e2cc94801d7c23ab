/*
 * Supplies a page lifecycle and receives a selection's NetworkResult and a completion call.
 */
package app.trade.callback;

import app.model.net.NetworkResult;
import app.data.model.page.PageLifecycleCallback;

public interface ConfirmInfoSource {
    PageLifecycleCallback getConfirmInfo();
    void onConfirmDone();
    void onConfirmSelect(NetworkResult result);
}
