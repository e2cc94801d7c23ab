package app.task.api;

import app.model.request.PageLifecycleCallback;

public interface InfoProvider {
    /**
     * Held by AbstractTaskHolder until release.
     */
    PageLifecycleCallback getInfo();
}
