package com.ll.llgame.utils;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches a page's content view (android.R.id.content) and tells its listeners each change of its
 * height, as when the soft keyboard opens or closes over the page.
 */
public class ContentViewHelper {

    public interface Listener {
        void onContentHeightChanged(int oldHeight, int newHeight);
    }

    private final List<Listener> listeners = new ArrayList<>();
    private int lastHeight;

    public ContentViewHelper(final View contentView) {
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = contentView.getHeight();
                if (height != lastHeight) {
                    int oldHeight = lastHeight;
                    lastHeight = height;
                    for (Listener listener : listeners) {
                        listener.onContentHeightChanged(oldHeight, height);
                    }
                }
            }
        });
    }

    /** A null listener is not kept. */
    public void addListener(Listener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }
}
