package com.veltevio.module.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.ListItemBase;

/** The list of PretenderActivity: its pages come from PretenderPresenter, its state from the EmptyView. */
public class PretenderAdapter extends BaseQuickAdapter<ListItemBase, BaseViewHolder> {
}
