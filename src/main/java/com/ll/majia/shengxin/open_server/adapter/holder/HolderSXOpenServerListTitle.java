/*
 * Holds a title row of the open-server list; it adds no binding or data handling to
 * BaseViewHolder.
 */
package com.ll.majia.shengxin.open_server.adapter.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

import core.module.majia.shengxin.openserver.model.ServerTitleData;

public final class HolderSXOpenServerListTitle extends BaseViewHolder<ServerTitleData> {
    public HolderSXOpenServerListTitle(View view) {
        super(view);
    }
}
