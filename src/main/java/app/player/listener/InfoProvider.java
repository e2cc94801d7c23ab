package app.player.listener;

import app.model.lifecycle.PageLifecycleCallback;

/**
 * Has one method, so a lambda can implement it.
 */
public interface InfoProvider {
    PageLifecycleCallback getInfo();
}
