/*
 * Builds the rows of a chat list by turning each view type into a holder: type 20001 inflates the
 * team chat item layout and wraps it in HolderTeamChatListItem.
 */
package com.ll.llgame.module.chat.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.chat.view.holder.HolderTeamChatListItem;

/**
 * @brief 聊天列表适配器
 */
@SuppressWarnings("unchecked")
public final class MainChatListAdapter extends BaseQuickAdapter<com.chad.library.adapter.base.entity.ListItemBase, BaseViewHolder<?>> {

    /**
     * Single instance of an empty nested class, whose private constructor allows no other
     * instance.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    @Override
    public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 20001: {
                final View view = getItemView(R.layout.holder_team_chat_list_item, parent);
                return new HolderTeamChatListItem(view);
            }
            default:
                // Any view type reaching this method other than 20001 fails here, so no row is
                // ever created for it.
                throw new IllegalStateException("invalid view type:" + viewType);
        }
    }
}
