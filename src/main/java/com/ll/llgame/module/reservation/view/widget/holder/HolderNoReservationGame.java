package com.ll.llgame.module.reservation.view.widget.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;

import i.f.a.a.a.f.c;

/**
 * 无预约游戏
 */
public final class HolderNoReservationGame extends BaseViewHolder<c> {
    /**
     * This holder binds no item data of its own; the row shows the layout as inflated.
     */
    public HolderNoReservationGame(@NonNull View itemView) {
        super(itemView);

    }
}
