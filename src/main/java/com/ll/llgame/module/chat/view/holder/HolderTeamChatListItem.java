/*
 * Wraps one team chat row's view for the base holder and adds no binding of its own.
 */
package com.ll.llgame.module.chat.view.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

@SuppressWarnings("unchecked")
public final class HolderTeamChatListItem extends BaseViewHolder<Object> {

    public HolderTeamChatListItem(View itemView) {
        super(itemView);

    }

}
