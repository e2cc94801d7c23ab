/*
 * Row holder for the empty reservation state: it binds no data and keeps no fields, so the row
 * shows its layout unchanged whatever item it gets.
 */
package com.ll.llgame.module.reservation.view.widget.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;

import com.chad.library.adapter.base.entity.ListItemBase;

/**
 * 无预约游戏
 */
public final class HolderNoReservationGame extends BaseViewHolder<ListItemBase> {
    public HolderNoReservationGame(@NonNull View itemView) {
        super(itemView);

    }
}
