/*
 * Keeps one shared progress record, with two flags, an index and a ratio, built on the first
 * getInstance call through SyncStateFactory. Callers update it with the setters, call
 * postStateEvent to announce it on the default EventBus, and call reset to return every field to
 * its starting values.
 */
package app.trade.model;

import app.client.main.trade.event.state.StateChangeEvent;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.greenrobot.eventbus.EventBus;

/**
 * Sync progress shared through Companion.getInstance(). While unset, index and ratio hold -1.
 */
public final class SyncState {

    // region [ companion ]------------------------------------
    public static final SyncStateHolder Companion;
    /**
     * Built with no thread-safety mode, so LazyKt.lazy uses its synchronized default and
     * concurrent first calls still share one SyncState.
     */
    public static final Lazy<SyncState> lazyInstance;

    public static final class SyncStateHolder {
        public SyncStateHolder() {
        }

        public final SyncState getInstance() {
            return (SyncState) SyncState.getLazyInstance().getValue();
        }

        public SyncStateHolder(DefaultConstructorMarker marker) {
            this();
        }
    }
    // endregion

    public boolean started;
    public boolean finished;
    public int index = -1;
    public double ratio = -1.0D;

    /**
     * Static shortcut to Companion.getInstance; each call returns the same object.
     */
    public static SyncState getInstance() {
        return Companion.getInstance();
    }

    public static final Lazy getLazyInstance() {
        return lazyInstance;
    }

    // region [ Properties ]-----------------------------------
    public final int getIndex() {
        return index;
    }

    public final double getRatio() {
        return ratio;
    }

    public final boolean getStarted() {
        return started;
    }

    public final boolean getFinished() {
        return finished;
    }
    // endregion

    public final void postStateEvent() {
        // Either flag set posts state 1: started false with finished true still gives 1, and only
        // both false gives 2.
        if (started || finished) {
            EventBus eventBus = EventBus.getDefault();
            StateChangeEvent event = new StateChangeEvent();
            event.setState(1);
            eventBus.post(event);
        } else {
            EventBus eventBus = EventBus.getDefault();
            StateChangeEvent event = new StateChangeEvent();
            event.setState(2);
            eventBus.post(event);
        }
    }

    /**
     * Clears the same object in place, so every holder of getInstance sees the cleared values, and
     * a later postStateEvent posts state 2.
     */
    public final void reset() {
        started = false;
        finished = false;
        index = -1;
        ratio = -1.0D;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setStarted(boolean started) {
        this.started = started;
    }

    public final void setFinished(boolean finished) {
        this.finished = finished;
    }

    public final void setRatio(double ratio) {
        this.ratio = ratio;
    }

    static {
        Companion = new SyncStateHolder(null);
        // No SyncState exists until getValue is first called on this Lazy.
        lazyInstance = LazyKt.lazy(SyncStateFactory.instance);
    }
}
