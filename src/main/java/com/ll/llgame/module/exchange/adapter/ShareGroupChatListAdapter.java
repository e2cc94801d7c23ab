package com.ll.llgame.module.exchange.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.ll.llgame.R;
import com.ll.llgame.module.chat.model.GroupChatItemData;
import com.ll.llgame.module.exchange.view.widget.holder.HolderShareGroupChatListItem;

/** The group chats an account or a post can be shared to (ShareChatListPopUp). */
public class ShareGroupChatListAdapter extends BaseQuickAdapter<ListItemBase, BaseViewHolder> {

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == GroupChatItemData.TYPE) {
            return new HolderShareGroupChatListItem(getItemView(R.layout.holder_share_group_chat_list_item, parent));
        }
        return super.onCreateDefViewHolder(parent, viewType);
    }
}
