/*
 * View holder for a spacer item; it binds nothing itself, so the row shows only its inflated
 * layout.
 */
package com.ll.llgame.module.community.view.holder.game;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

import app.item.model.SpacerItem;

public final class HolderOfficialPostPlaceholder extends BaseViewHolder<SpacerItem> {

    public HolderOfficialPostPlaceholder(View itemView) {
        super(itemView);
    }
}
