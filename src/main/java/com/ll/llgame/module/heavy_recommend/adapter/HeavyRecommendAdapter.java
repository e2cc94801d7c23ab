package com.ll.llgame.module.heavy_recommend.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.LLCommonGameListHolder;

/** The recommended games of HeavyRecommendActivity: common game rows (type 20002). */
public final class HeavyRecommendAdapter extends BaseQuickAdapter<ListItemBase, BaseViewHolder<?>> {

    @Override
    public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType != 20002) {
            throw new IllegalArgumentException("Heavy recommend holder type is illegal");
        }
        return new LLCommonGameListHolder(getItemView(R.layout.ll_common_game_list_item, parent));
    }
}
