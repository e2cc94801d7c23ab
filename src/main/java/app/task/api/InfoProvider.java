/*
 * Supplies a PageLifecycleCallback through getInfo. AbstractTaskHolder holds one of these.
 */
package app.task.api;

import app.data.model.page.PageLifecycleCallback;

public interface InfoProvider {
    PageLifecycleCallback getInfo();
}
