/*
 * Holds the comment tips row; it binds no data, so the same layout shows whatever item it
 * receives.
 */
package com.ll.llgame.module.message.view.holder;

import android.view.View;

import com.chad.library.adapter.base.entity.ListItemBase;

import com.chad.library.adapter.base.BaseViewHolder;

public final class HolderCommentTips extends BaseViewHolder<ListItemBase> {

    public HolderCommentTips(View itemView) {
        super(itemView);
    }
}
