package com.ll.llgame.core.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.ad.config.ActivityHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's open pages, newest last; the Application registers it (init). The page that comes to
 * the front also goes to ActivityHolder, which the notices shown from requests use.
 */
public final class ActivityStack {

    private static final ActivityStack instance = new ActivityStack();

    public static ActivityStack getInstance() {
        return instance;
    }

    private static final List<WeakReference<Activity>> stack = new ArrayList<>();
    private static WeakReference<Application> registered;

    public static synchronized void init(Application application) {
        if (registered != null && registered.get() == application) {
            return;
        }
        registered = new WeakReference<>(application);
        stack.clear();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                synchronized (ActivityStack.class) {
                    stack.add(new WeakReference<>(activity));
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                synchronized (ActivityStack.class) {
                    remove(activity);
                    stack.add(new WeakReference<>(activity));
                }
                ActivityHolder.getInstance().setActivity(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (ActivityStack.class) {
                    remove(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    private static void remove(Activity activity) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (a == null || a == activity) {
                stack.remove(i);
            }
        }
    }

    /**
     * The page on top, or null when none is open.
     */
    public static synchronized Activity getTopActivity() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (a != null && !a.isFinishing()) {
                return a;
            }
        }
        return null;
    }

    public static Activity currentActivity() {
        return getTopActivity();
    }

    public static Activity getCurrentActivity() {
        return getTopActivity();
    }
}
