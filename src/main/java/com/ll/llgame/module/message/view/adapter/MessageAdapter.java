/*
 * Builds the view holder for each row of the message list from the row's view type, pairing each
 * of four type numbers with a holder class and a layout. Types 1 and 8 inflate the same common
 * message layout but bind it through different holders, so the same views show notification fields
 * or like fields. Any other type throws, so every item given to this adapter must report 1, 6, 7
 * or 8.
 */
package com.ll.llgame.module.message.view.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.ListItemBase;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.module.message.view.holder.HolderMsgLikeTips;
import com.ll.llgame.module.message.view.holder.MyInteractionMessageHolder;
import com.ll.llgame.module.message.view.holder.MyLikeMessageHolder;
import com.ll.llgame.module.message.view.holder.MyNotificationMessageHolder;

/**
 * @ClassName:MessageAdapter.java
 * @ClassPath:com.ll.llgame.module.message.view.adapter.MessageAdapter.java
 */
public final class MessageAdapter extends BaseQuickAdapter<ListItemBase, BaseViewHolder<?>> {

    @Override
    public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder<?> holder;

        // view types: 1 notification, 6 interaction, 8 like, 7 like tips
        switch (viewType) {
            case 1: {
                holder = new MyNotificationMessageHolder(
                        getItemView(com.ll.llgame.R.layout.holder_common_message, parent));
            }
            break;
            case 6: {
                holder = new MyInteractionMessageHolder(
                        getItemView(com.ll.llgame.R.layout.holder_interaction_message, parent));
            }
            break;
            // Reuses the notification layout; MyLikeMessageHolder fills the notice text fields but
            // sets no icon, sender name or unread dot.
            case 8: {
                holder = new MyLikeMessageHolder(
                        getItemView(com.ll.llgame.R.layout.holder_common_message, parent));

            }
            break;
            case 7: {
                holder = new HolderMsgLikeTips(
                        getItemView(com.ll.llgame.R.layout.holder_msg_like_tips, parent));
            }
            break;

            // Throwing keeps holder definitely assigned before the return; a row with an unmapped
            // type stops the list with this exception.
            default: {
                throw new IllegalArgumentException("viewType is not defined");
            }
        }

        return holder;
    }
}
