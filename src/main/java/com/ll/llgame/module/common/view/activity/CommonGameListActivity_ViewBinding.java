/*
 * Binds the game list activity's title bar and recycler view from a root view, and on unbind sets
 * both fields back to null. Each id must be present with the right type or the lookup fails.
 */
package com.ll.llgame.module.common.view.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

public class CommonGameListActivity_ViewBinding implements Unbinder {
    private CommonGameListActivity target;

    public CommonGameListActivity_ViewBinding(CommonGameListActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.common_game_list_title_bar, "field 'mTitleBar'", GPGameTitleBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_game_list_recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CommonGameListActivity target = this.target;
        // A second unbind throws because the first one cleared the stored target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mRecyclerView = null;
    }
}
