/*
 * Holds the discounted-account title row; it has no fields and binds nothing beyond what
 * BaseViewHolder's setData does.
 */
package com.ll.majia.shengxin.home.adapter.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;

import app.dravonia.model.CostNiceAccountTitleData;

public final class HolderSXCostNiceAccountTitle extends BaseViewHolder<CostNiceAccountTitleData> {

    public HolderSXCostNiceAccountTitle(@NonNull View itemView) {
        super(itemView);
    }

}
