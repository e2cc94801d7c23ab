/*
 * Wraps the item view of a category header row that binds no data.
 */
package com.ll.llgame.module.main.view.widget.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

import app.home.model.EmptyModel;

public final class HolderCategoryTop extends BaseViewHolder<EmptyModel> {
    public HolderCategoryTop(View itemView) {
        super(itemView);
    }
}
