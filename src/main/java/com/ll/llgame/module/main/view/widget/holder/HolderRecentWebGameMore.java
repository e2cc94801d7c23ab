/*
 * Holds the "more" cell at the end of the recent web games strip. Its click, set once in the
 * constructor, opens the main tab.
 */
package com.ll.llgame.module.main.view.widget.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ad.config.ViewJumpManager;

public final class HolderRecentWebGameMore extends RecyclerView.ViewHolder {
    public HolderRecentWebGameMore(View view) {
        super(view);
        view.setOnClickListener(clickedView -> onMoreClick(clickedView));
    }

    public static final void onMoreClick(View view) {
        ViewJumpManager.openMainTabWithEvent(view.getContext());
    }
}
