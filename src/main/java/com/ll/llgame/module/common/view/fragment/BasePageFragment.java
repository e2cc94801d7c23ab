/*
 * Turns fragment lifecycle callbacks into page events for subclasses. The first resume with a view
 * raises onPageLazyStart. Later resumes raise onPageStart and mark child BasePageFragments
 * visible, while each pause raises onPageEnd and marks them hidden. viewCreated keeps these events
 * from firing before onViewCreated or after onDestroyView. onDestroyView resets firstVisit, so a
 * rebuilt view gets the lazy start again. debugLogging adds a log line for each event.
 */
package com.ll.llgame.module.common.view.fragment;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.data.model.page.PageLifecycleCallback;
import com.xxlib.utils.log.Logger;

import java.util.List;

public class BasePageFragment extends Fragment implements PageLifecycleCallback {
    public boolean debugLogging;
    public boolean firstVisit = true;
    public boolean viewCreated;

    public boolean isPageTrackingEnabled() {
        return false;
    }

    public final boolean isFirstVisit() {
        return this.firstVisit;
    }

    public void onPageEnd() {
        if (this.debugLogging) {
            Logger.e("BasePageFragment", getClass().getSimpleName() + " onPageEnd");
        }
    }

    public void onPageLazyStart() {
        if (this.debugLogging) {
            Logger.e("BasePageFragment", getClass().getSimpleName() + " onPageLazyStart");
        }
    }

    /**
     * Empty hook for subclasses.
     */
    public void onPageReload() {
    }

    public void onPageStart() {
        if (this.debugLogging) {
            Logger.e("BasePageFragment", getClass().getSimpleName() + " onPageStart");
        }
    }

    /**
     * Empty hook that receives visibility from a parent's dispatchPageVisibility.
     */
    public void onVisibilityChanged(boolean visible) {
    }

    @Override
    public void onDestroyView() {
        if (this.debugLogging) {
            Logger.e("BasePageFragment", getClass().getSimpleName() + " onDestroyView");
        }
        super.onDestroyView();
        // Resetting here makes the next view's first resume count as a lazy start again.
        this.firstVisit = true;
        this.viewCreated = false;
    }

    @Override
    public void onPause() {
        boolean viewMissing = false;
        super.onPause();
        // Without a view, no page-end or visibility event is sent.
        if (!this.viewCreated) {
            viewMissing = true;
        }
        if (!viewMissing) {
            onPageEnd();
            dispatchPageVisibility(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean viewMissing = false;
        if (!this.viewCreated) {
            viewMissing = true;
        }
        if (!viewMissing) {
            // The first resume calls onPageLazyStart only, with no child visibility dispatch. For
            // example, resume, pause, resume gives a lazy start, then an end with hidden children,
            // then a start with visible children.
            if (this.firstVisit) {
                onPageLazyStart();
            } else {
                onPageStart();
                dispatchPageVisibility(true);
            }
            // This is set after either branch, so only the first resume for each view is lazy.
            this.firstVisit = false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (this.debugLogging) {
            Logger.e("BasePageFragment", getClass().getSimpleName() + " onViewCreated");
        }
        super.onViewCreated(view, bundle);
        this.viewCreated = true;
    }

    // Passes the visibility change on to child page fragments.
    public final void dispatchPageVisibility(boolean visible) {
        // getChildFragmentManager throws IllegalStateException when the fragment has no host. Here
        // it is swallowed and printed only when Logger.debug is set.
        try {
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                // Only direct children that extend BasePageFragment are told. Deeper levels are
                // reached only if a child passes the call on.
                if (fragment instanceof BasePageFragment) {
                    ((BasePageFragment) fragment).onVisibilityChanged(visible);
                }
            }
        } catch (IllegalStateException e) {
            if (Logger.debug) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isActivityAlive() {
        Activity activity = getActivity();
        boolean alive = false;
        if (activity == null) {
            return false;
        }
        // Activity.isDestroyed exists from API 17, so older versions rely on isFinishing alone.
        if (Build.VERSION.SDK_INT >= 17) {
            // With ||, the activity counts as alive unless it is both finishing and destroyed. A
            // finishing activity that is not yet destroyed returns true.
            if (!activity.isFinishing() || !activity.isDestroyed()) {
                alive = true;
            }
            return alive;
        } else if (!activity.isFinishing()) {
            return true;
        } else {
            return false;
        }
    }
}
