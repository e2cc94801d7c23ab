/*
 * Keeps one process-wide holder for the current activity, reachable through the static
 * getInstance() or through either companion field. The activity is held only through a
 * WeakReference, so keeping it here does not stop the activity from being garbage collected.
 * setActivity must run before getActivity can return anything. Until then, or once the activity
 * has been collected, getActivity returns null.
 */
package app.ad.config;

import android.app.Activity;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityHolder {
    public static final Companion companion = new Companion(null);
    // Kotlin-style name of the companion (callers write ActivityHolder.Companion.getInstance())
    public static final Companion Companion = companion;
    /**
     * Null until the first setActivity call. It is replaced, not cleared, on each later call.
     */
    public WeakReference<Activity> activityRef;
    /**
     * Created eagerly when the class loads, so every getInstance() caller gets the same holder.
     */
    public final static ActivityHolder instance = new ActivityHolder();

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ActivityHolder getInstance() {
            return ActivityHolder.getInstance();
        }
    }

    public static final ActivityHolder getInstance() {
        return instance;
    }

    /**
     * The reference is read into a local before get() is called. The result can still be null if
     * the activity was collected after setActivity.
     */
    public final Activity getActivity() {
        Activity activity;
        if (this.activityRef != null) {
            WeakReference<Activity> weakReference = this.activityRef;
            Intrinsics.checkNotNull(weakReference);
            activity = weakReference.get();
        } else {
            activity = null;
        }
        return activity;
    }

    public final void setActivity( Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // A new weak wrapper is made on each call, so the previous activity is no longer reachable
        // through this holder.
        this.activityRef = new WeakReference<>(activity);
    }

}
