/*
 * Keeps an enabled flag for use with a RecyclerView, read and written through static accessors
 * that take the helper instance. The snap methods declared here do not read that flag.
 */
package app.ui.recycler.snap;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SnapScrollHelper {

    /**
     * Defaults to false until setEnabled changes it.
     */
    public boolean enabled;

    public static final boolean getEnabled(SnapScrollHelper helper) {
        return helper.enabled;
    }

    public static final void setEnabled(SnapScrollHelper helper, boolean enabled) {
        helper.enabled = enabled;
    }

    public final void attachToRecyclerView(RecyclerView recyclerView) {
        throw null;
    }

    public final int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View view) {
        throw null;
    }

    public final View findSnapView(RecyclerView.LayoutManager layoutManager) {
        throw null;
    }

    public final int findTargetSnapPosition(RecyclerView recyclerView) {
        throw null;
    }
}
