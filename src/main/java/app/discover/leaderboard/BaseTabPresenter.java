/*
 * Provides an abstract ExposureTracker whose click handling drives three overridable hooks that do
 * nothing by default beyond checking the callback. bindHeader stores the HeaderDataProvider that
 * getView later returns. reportClick reads and sets the shared running flag, then hands the same
 * positions and callback to each hook. Nothing in this class clears the flag, so the hooks run
 * again only if other code resets it through getRunningFlag.
 */
package app.discover.leaderboard;

import app.home.callback.ExposureTracker;
import app.home.callback.HeaderDataProvider;
import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseTabPresenter implements ExposureTracker {
    // lets reportClick run the load steps only once
    @NotNull
    public AtomicBoolean running = new AtomicBoolean(false);
    /**
     * Null until bindHeader is called, so getView returns null before binding.
     */
    public HeaderDataProvider view;

    public void onLoadData(int disPlayPosition, int listPosition, @NotNull ListCallback<?> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
    }

    public void onAfterLoad(int disPlayPosition, int listPosition, @NotNull ListCallback<?> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
    }

    public void onBeforeLoad(int disPlayPosition, int listPosition, @NotNull ListCallback<?> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
    }

    @Override
    public void bindHeader(@NotNull HeaderDataProvider view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }

    @Nullable
    public final HeaderDataProvider getView() {
        return this.view;
    }

    @Override
    public void reportClick(int disPlayPosition, int listPosition, @NotNull ListCallback<?> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // While the flag is true, the method returns without calling any hook.
        if (this.running.get()) {
            return;
        }
        this.running.getAndSet(true);
        // Hooks run in this fixed order: onBeforeLoad, then onLoadData, then onAfterLoad.
        this.onBeforeLoad(disPlayPosition, listPosition, callback);
        this.onLoadData(disPlayPosition, listPosition, callback);
        this.onAfterLoad(disPlayPosition, listPosition, callback);

    }

    /**
     * Only the null check runs here, so exposure reporting is left entirely to subclasses.
     */
    @Override
    public void reportExposure(int disPlayPosition, int listPosition, @NotNull ListCallback<ListItemBase> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
    }

    /**
     * Returns the same AtomicBoolean instance that reportClick tests, so a caller can set it back
     * to false to allow another run.
     */
    @NotNull
    public final AtomicBoolean getRunningFlag() {
        return this.running;
    }
}
