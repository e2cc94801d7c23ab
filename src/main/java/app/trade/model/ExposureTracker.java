/*
 * Keeps one process-wide list of shown ids and empties it whenever a page refresh of type 2 is
 * reported. The single instance is created lazily by InstanceHolder on the first
 * Companion.getInstance call. It only receives refresh events after register() adds it to
 * AccountManager's listeners.
 */
package app.trade.model;

import app.page.listener.AccountManager;
import app.page.listener.PageRefreshListener;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class ExposureTracker implements PageRefreshListener {
    public static final Companion Companion = new Companion(null);
    /**
     * lazy with a single initializer synchronizes the first creation, so concurrent first callers
     * still get the same instance.
     */
    public static final Lazy<ExposureTracker> lazyInstance = LazyKt.lazy(ExposureTracker.InstanceHolder.INSTANCE);
    /**
     * A CopyOnWriteArrayList lets the list be cleared from a refresh callback while other threads
     * read or iterate it, without ConcurrentModificationException.
     */
    public CopyOnWriteArrayList<Long> shownIds = new CopyOnWriteArrayList<Long>();

    public ExposureTracker() {
    }

    public static final Lazy getLazyInstance() {
        return lazyInstance;
    }

    @Override // app.page.listener.PageRefreshListener
    public void onPageRefresh(int refreshType) {
        // Any other refresh type leaves the ids untouched.
        if (refreshType == 2) {
            clearShownIds();
        }
    }

    public final void clearShownIds() {
        CopyOnWriteArrayList<Long> ids = this.shownIds;
        // The field is public and not final, so it may have been set to null; then there is
        // nothing to clear.
        if (ids != null) {
            ids.clear();
        }
    }

    public final void register() {
        AccountManager.Companion.getInstance().register(this);
    }

    public ExposureTracker(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ExposureTracker getInstance() {
            return (ExposureTracker) ExposureTracker.getLazyInstance().getValue();
        }
    }

    /**
     * Initializer handed to lazy; invoke builds the instance through the marker constructor, which
     * just delegates to the no-argument one.
     */
    public static final class InstanceHolder extends Lambda<ExposureTracker> implements Function0<ExposureTracker> {
        public static final ExposureTracker.InstanceHolder INSTANCE = new ExposureTracker.InstanceHolder();

        public InstanceHolder() {
            super(0);
        }

        @Override
        public final ExposureTracker invoke() {
            return new ExposureTracker(null);
        }
    }
}
