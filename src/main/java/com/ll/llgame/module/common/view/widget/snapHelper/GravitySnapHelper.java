/*
 * LinearSnapHelper subclass whose snap-distance, snap-view and attach overrides each hand their
 * arguments to the GravityDelegate stored in delegate before anything else. The delegate field
 * must be set before any of them is called. ScrollListener is the type that
 * GravityDelegateScrollListener checks for before asking for a snap position.
 */
package com.ll.llgame.module.common.view.widget.snapHelper;

import android.view.View;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import app.client.core.module.common.view.widget.snap.GravityDelegate;

final public class GravitySnapHelper extends LinearSnapHelper {

    public GravityDelegate delegate;

    /**
     * Snapping listener.
     */
    public interface ScrollListener {
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager manager, View view) {
        delegate.calculateDistanceToFinalSnap(manager, view);
        // no result past the delegate call; throws NullPointerException
        throw null;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager manager) {
        delegate.findSnapView(manager);
        throw null;
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) throws IllegalStateException {
        GravityDelegate currentDelegate = delegate;
        // requireNonNull rejects a null RecyclerView with NullPointerException before the delegate
        // is called.
        Objects.requireNonNull(recyclerView);
        currentDelegate.attachToRecyclerView(recyclerView);
        throw null;
    }
}
