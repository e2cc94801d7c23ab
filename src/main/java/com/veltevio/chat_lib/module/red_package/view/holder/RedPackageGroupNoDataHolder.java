/*
 * Holder for the red packet list's empty-data row; it passes the view to the base holder and adds
 * nothing.
 */
package com.veltevio.chat_lib.module.red_package.view.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.chat_lib.module.red_package.model.RedPackageGroupNoData;

/**
 * 红包列表空数据
 */
public final class RedPackageGroupNoDataHolder extends BaseViewHolder<RedPackageGroupNoData> {

    public RedPackageGroupNoDataHolder(View view) {
        super(view);
    }
}
