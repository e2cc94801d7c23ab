/*
 * Quick-adapter for the report list that builds every row, whatever its view type, as a
 * MyReportHolder over an inflated my_report_table_item layout.
 */
package com.ll.llgame.module.common.view.widget;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ll.llgame.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.module.report.view.holder.MyReportHolder;

import com.chad.library.adapter.base.entity.ListItemBase;

public final class MyReportAdapter extends BaseQuickAdapter<ListItemBase, BaseViewHolder<?>> {

    @Override
    public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new MyReportHolder(getItemView(R.layout.my_report_table_item, parent));
    }
}
