/*
 * Binds the corner row of the open-server list, whose only data-driven change is which rounded
 * background its root view gets.
 */
package com.ll.majia.shengxin.open_server.adapter.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.databinding.HolderSxOpenServerListConnerBinding;

import core.module.majia.shengxin.openserver.model.ServerConnerData;

import kotlin.jvm.internal.Intrinsics;

public final class HolderSXOpenServerListConner extends BaseViewHolder<ServerConnerData> {
    public final HolderSxOpenServerListConnerBinding binding;

    public HolderSXOpenServerListConner(View view) {
        super(view);
        // bind attaches to the already inflated row view rather than inflating a new one.
        HolderSxOpenServerListConnerBinding bind = HolderSxOpenServerListConnerBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(itemView)");
        this.binding = bind;
    }

    @Override
    public void setData(ServerConnerData serverConnerData) {
        Intrinsics.checkNotNullParameter(serverConnerData, "data");
        super.setData(serverConnerData);
        // isLast() true picks the top-corner drawable and false the bottom-corner one; both
        // branches set a background, so a recycled holder never keeps the previous row's.
        if (serverConnerData.isLast()) {
            this.binding.getRoot().setBackgroundResource(R.drawable.bg_sx_open_server_corner_top);
        } else {
            this.binding.getRoot().setBackgroundResource(R.drawable.bg_sx_open_server_corner_bottom);
        }
    }
}
