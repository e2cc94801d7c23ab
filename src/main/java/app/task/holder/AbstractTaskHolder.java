package app.task.holder;

import app.task.api.InfoProvider;
import app.task.api.TaskCallback;

public abstract class AbstractTaskHolder implements TaskCallback {
    /**
     * Set by the constructor and set to null by release().
     */
    public InfoProvider provider;

    public AbstractTaskHolder(InfoProvider provider) {
        this.provider = provider;
    }

    @Override
    public void release() {
        // After release, getProvider returns null.
        this.provider = null;
    }

    public final InfoProvider getProvider() {
        return this.provider;
    }
}
