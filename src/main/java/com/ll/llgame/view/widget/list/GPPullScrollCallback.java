package com.ll.llgame.view.widget.list;

import android.view.View;

/**
 * A GPPullCallback that also hears how the content scrolls (GPPullView.setGPPullCallback hands it
 * to the refresh layout and forwards the content's scroll changes to it).
 */
public interface GPPullScrollCallback extends GPPullCallback {
    void onScrollChanged(View view, int x, int y, int oldx, int oldy);
}
