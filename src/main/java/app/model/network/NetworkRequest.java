package app.model.network;

import app.data.model.page.PageLifecycleCallback;
import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;

/**
 * A callback bound to a page: it passes the answer or failure on to the wrapped callback only
 * while the page is alive (or when no page was given).
 */
public class NetworkRequest implements NetworkCallback {
    private final NetworkCallback callback;
    private final PageLifecycleCallback page;

    public NetworkRequest(NetworkCallback callback, PageLifecycleCallback page) {
        this.callback = callback;
        this.page = page;
    }

    private boolean deliverable() {
        return callback != null && (page == null || page.isActivityAlive());
    }

    @Override
    public void onSuccess(NetworkResult result) {
        if (deliverable()) {
            callback.onSuccess(result);
        }
    }

    @Override
    public void onFailure(NetworkResult result) {
        if (deliverable()) {
            callback.onFailure(result);
        }
    }

    @Override
    public void onProgress(int current, int total) {
        if (deliverable()) {
            callback.onProgress(current, total);
        }
    }
}
