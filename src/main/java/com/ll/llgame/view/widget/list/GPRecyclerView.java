/*
 * A RecyclerView that keeps header and footer view lists and, when either list is non-empty,
 * installs a HeaderFooterAdapter around the adapter passed to setAdapter. wrappedAdapter remembers
 * the last adapter so addFooterView can wrap it later, and onScrolled reports scroll offsets to
 * one optional listener.
 */
package com.ll.llgame.view.widget.list;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class GPRecyclerView extends RecyclerView {


    private ArrayList<View> headerViews = new ArrayList<>();
    private ArrayList<View> footerViews = new ArrayList<>();
    private RecyclerView.Adapter wrappedAdapter;
    private ScrollChangeListener scrollChangeListener;

    public GPRecyclerView(Context context) {
        super(context);
    }

    public GPRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GPRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Replaces any previous footer, so at most one is kept. When called before setAdapter, the
     * later setAdapter call does the wrapping because footerViews is then non-empty.
     */
    public void addFooterView(View view) {
        footerViews.clear();
        footerViews.add(view);
        if (wrappedAdapter != null) {
//            防止多次wrap
            if (!(wrappedAdapter instanceof HeaderFooterAdapter)) {
                // The wrapper is stored back in wrappedAdapter, so the instanceof check above
                // stops a second call from wrapping it again.
                wrappedAdapter = new HeaderFooterAdapter(headerViews, footerViews, wrappedAdapter);
            }
        }
        super.setAdapter(wrappedAdapter);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Kept unwrapped, so a later addFooterView can wrap this adapter.
        wrappedAdapter = adapter;
        if (headerViews.isEmpty() && footerViews.isEmpty()) {
            super.setAdapter(adapter);
        } else {
            super.setAdapter(new HeaderFooterAdapter(headerViews, footerViews, adapter));
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (scrollChangeListener != null) {
            // x and y are the current scroll offsets; dx and dy go into the oldx and oldy slots.
            scrollChangeListener.onScrollChanged(computeHorizontalScrollOffset(), computeVerticalScrollOffset(), dx, dy);
        }
    }

    public interface ScrollChangeListener {
        void onScrollChanged(int x, int y, int oldx, int oldy);
    }

    public void setOnScrollChangeListener(ScrollChangeListener listener) {
        this.scrollChangeListener = listener;
    }
}
