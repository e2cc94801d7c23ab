package com.veltevio.chat_lib.game_sdk.overlay;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The views the game chat shows over the game (pictures, red packages): they go into the host
 * the game's floating chat window sets, one over the other; release takes them all away.
 */
public final class OverlayManager {
    private static final OverlayManager instance = new OverlayManager();

    private ViewGroup host;
    private final List<View> views = new ArrayList<>();

    private OverlayManager() {
    }

    public static OverlayManager getInstance() {
        return instance;
    }

    public void setHost(ViewGroup host) {
        this.host = host;
    }

    public void add(View view) {
        views.add(view);
        if (host != null && view.getParent() == null) {
            host.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void remove(View view) {
        views.remove(view);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public void release() {
        for (View view : new ArrayList<>(views)) {
            remove(view);
        }
    }
}
