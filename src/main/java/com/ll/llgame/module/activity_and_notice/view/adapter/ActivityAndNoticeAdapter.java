package com.ll.llgame.module.activity_and_notice.view.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.ll.llgame.R;
import com.ll.llgame.module.activity_and_notice.view.adapter.holder.ActivityAndNoticeHolder;

/**
 * The activities and notices of a game: one row kind.
 */
public class ActivityAndNoticeAdapter extends BaseQuickAdapter<ListItemBase, BaseViewHolder<?>> {
    @Override
    public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new ActivityAndNoticeHolder(getItemView(R.layout.holder_activity_and_notice_item, parent));
    }
}
