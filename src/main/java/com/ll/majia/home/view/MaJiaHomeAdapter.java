/*
 * Creates view holders for a sectioned home list and answers the group questions that
 * MaJiaHomeDecoration asks when it draws section headers. A group is a run of adjacent items with
 * the same item type, while a group's title comes from the class of its item.
 */
package com.ll.majia.home.view;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.hotgame.model.AppData;
import com.ll.llgame.R;
import app.channel.AppConfig;
import app.home.model.GoodsItemModel;
import com.ll.llgame.module.main.view.widget.HolderAccountGoods;
import com.ll.majia.home.view.holder.HolderHotGame;
import app.model.ChannelType;

import com.chad.library.adapter.base.entity.ListItemBase;

public final class MaJiaHomeAdapter extends BaseQuickAdapter<ListItemBase, BaseViewHolder<?>> {

    /**
     * Position 0 is always a group head; negative positions such as RecyclerView.NO_POSITION, and
     * positions not below getData().size(), return false.
     */
    public final boolean isGroupHead(final int position) {
        // Example with types [101, 101, 4001]: position 0 is a head by this branch, position 1 is
        // not because its type matches position 0, and position 2 is a head because 4001 differs
        // from 101.
        if (position == 0) { // 第一个是组头
            return true;
        } else if ((position < getData().size()) && (position >= 1)) { // 判断与上一项的组标识是否一致
            return getItem(position).getItemType() != getItem(position - 1).getItemType();
        }

        return false;
    }

    public final String getGroupTitle(final int position) {
        if ((position >= 0) && (position < getData().size())) {
            // The title depends on the item's class, not its type. An item of any other class gets
            // null, and the decoration then draws no title for it.
            if (getItem(position) instanceof AppData) {
                return "热门游戏";
            }
            if (getItem(position) instanceof GoodsItemModel) {
                // Goods items get one of two titles, chosen by comparing AppConfig.appProduct with
                // one channel type.
                return AppConfig.appProduct == ChannelType.PI_LiuLiu_APP ? "最新上架" : "高性价比账号";
            }
        }

        return null;
    }

    @Override
    public BaseViewHolder<?> onCreateDefViewHolder(final ViewGroup viewGroup, final int viewType) {
        BaseViewHolder<?> mHolder;
        // Type 101 builds a hot game holder and type 4001 an account goods holder. Any other type
        // throws, so every item type in the data needs a case here.
        switch (viewType) {
            case 101: {
                View view = getItemView(R.layout.holder_majia_hot_game, viewGroup);
                mHolder = new HolderHotGame(view);
                break;
            }
            case 4001: {
                View view = getItemView(R.layout.holder_account_goods, viewGroup);
                mHolder = new HolderAccountGoods(view);
            }
            break;
            default:
                throw new IllegalArgumentException("MaJiaHomeAdapter cannot find view holder");
        }
        return mHolder;
    }
}
