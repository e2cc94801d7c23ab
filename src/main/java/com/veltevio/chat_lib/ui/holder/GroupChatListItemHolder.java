package com.veltevio.chat_lib.ui.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.veltevio.chat_lib.databinding.HolderGroupChatListItemBinding;
import com.veltevio.chat_lib.model.GroupChatListItem;
import com.veltevio.chat_lib.module.main.view.GroupChatSessionActivity;

/** A group of the chat list: icon, name and unread count; a tap opens its chat. */
public class GroupChatListItemHolder extends BaseViewHolder<GroupChatListItem> {
    private final HolderGroupChatListItemBinding binding;

    public GroupChatListItemHolder(View view) {
        super(view);
        binding = HolderGroupChatListItemBinding.bind(view);
    }

    @Override
    public void setData(GroupChatListItem data) {
        super.setData(data);
        final Team team = data.team;
        binding.groupName.setText(team.getName());
        binding.groupIcon.setImage(team.getIcon());
        int unread = NIMClient.getService(MsgService.class).getUnreadCount(team.getId(), SessionTypeEnum.Team);
        binding.unreadCount.setText(String.valueOf(unread));
        binding.unreadCount.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        itemView.setOnClickListener(v -> GroupChatSessionActivity.Companion.startActivity(v.getContext(),
                team.getGameId(), team.getName(), team.getId(), Long.parseLong(team.getId()), -1));
    }
}
