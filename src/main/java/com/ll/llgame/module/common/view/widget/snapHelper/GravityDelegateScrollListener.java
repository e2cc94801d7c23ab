/*
 * Scroll listener that ties RecyclerView scroll state to a shared GravityDelegate. Once a fling
 * starts settling, it switches the delegate off through the static GravityDelegate.setEnabled.
 * When scrolling goes idle with the delegate still enabled and a listener present, it asks the
 * delegate for the target snap position.
 */
package com.ll.llgame.module.common.view.widget.snapHelper;

import androidx.recyclerview.widget.RecyclerView;

import app.client.core.module.common.view.widget.snap.GravityDelegate;

public final class GravityDelegateScrollListener extends RecyclerView.OnScrollListener {

    public GravityDelegate delegate;
    public GravitySnapHelper.ScrollListener listener;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int state) {
        super.onScrollStateChanged(recyclerView, state);

        // Because the delegate is switched off here, a later IDLE state reaches the delegate only
        // if something has enabled it again.
        if (state == RecyclerView.SCROLL_STATE_SETTLING) {
            GravityDelegate.setEnabled(delegate, false);
        }

        if (state == RecyclerView.SCROLL_STATE_IDLE && GravityDelegate.getEnabled(delegate) && listener != null) {
            delegate.findTargetSnapPosition(recyclerView);
            // no result past the delegate call; throws NullPointerException
            throw null;
        }
    }
}
