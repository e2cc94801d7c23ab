package app.client.core.module.common.view.widget.snap;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps the first (start-aligned) child of a linear list to the list's start edge; shared by
 * GravitySnapHelper. While enabled, an idle list reports the snapped position.
 */
public class GravityDelegate {

    private boolean enabled = true;
    private OrientationHelper horizontalHelper;
    private OrientationHelper verticalHelper;

    public static void setEnabled(GravityDelegate delegate, boolean enabled) {
        delegate.enabled = enabled;
    }

    public static boolean getEnabled(GravityDelegate delegate) {
        return delegate.enabled;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        enabled = true;
    }

    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager manager, View view) {
        int[] out = new int[2];
        if (manager.canScrollHorizontally()) {
            OrientationHelper helper = getHelper(manager);
            out[0] = helper.getDecoratedStart(view) - helper.getStartAfterPadding();
        } else {
            OrientationHelper helper = getHelper(manager);
            out[1] = helper.getDecoratedStart(view) - helper.getStartAfterPadding();
        }
        return out;
    }

    public View findSnapView(RecyclerView.LayoutManager manager) {
        if (!(manager instanceof LinearLayoutManager)) {
            return null;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) manager;
        int first = layoutManager.findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            return null;
        }
        // At the end of the list the last item stays fully shown instead of snapping.
        if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
            return null;
        }
        View child = layoutManager.findViewByPosition(first);
        OrientationHelper helper = getHelper(manager);
        int end = helper.getDecoratedEnd(child);
        // The first child snaps when at least half of it shows; otherwise the next one does.
        if (end >= helper.getDecoratedMeasurement(child) / 2 && end > 0) {
            return child;
        }
        return layoutManager.findViewByPosition(first + 1);
    }

    public int findTargetSnapPosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager == null || !enabled) {
            return RecyclerView.NO_POSITION;
        }
        View snapView = findSnapView(manager);
        return snapView == null ? RecyclerView.NO_POSITION : manager.getPosition(snapView);
    }

    private OrientationHelper getHelper(RecyclerView.LayoutManager manager) {
        if (manager.canScrollHorizontally()) {
            if (horizontalHelper == null || horizontalHelper.getLayoutManager() != manager) {
                horizontalHelper = OrientationHelper.createHorizontalHelper(manager);
            }
            return horizontalHelper;
        }
        if (verticalHelper == null || verticalHelper.getLayoutManager() != manager) {
            verticalHelper = OrientationHelper.createVerticalHelper(manager);
        }
        return verticalHelper;
    }
}
