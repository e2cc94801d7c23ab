/*
 * Adapter for the recommendation game list: every default row inflates the shared game-list item
 * layout and is bound through CommonGameListHolder.
 */
package com.ll.llgame.module.channel_recommend.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.CommonGameListHolder;

public final class CRGameListAdapter extends BaseQuickAdapter<ListItemBase,
    BaseViewHolder<?>> {

  @Override
  public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup viewGroup, int viewType) {
    // viewType is ignored, so all default rows share one layout and holder type.
    View itemView = getItemView(R.layout.holder_common_game_list_item,
        viewGroup);
    return new CommonGameListHolder(itemView);
  }

}
