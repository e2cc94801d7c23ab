/*
 * Exposes one getter that supplies a PageLifecycleCallback from the implementer.
 */
package app.player.listener;

import app.data.model.page.PageLifecycleCallback;

public interface InfoProvider {
    PageLifecycleCallback getInfo();
}
