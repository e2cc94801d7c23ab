package com.veltevio.chat_lib.model;

import com.chad.library.adapter.base.entity.ListItemBase;
import com.netease.nimlib.sdk.team.model.Team;

/** A row of the group chat list: one group (type 11, see GroupChatListAdapter). */
public class GroupChatListItem extends ListItemBase {
    public static final int TYPE = 11;

    public final Team team;

    public GroupChatListItem(Team team) {
        this.team = team;
    }

    @Override
    public int getItemType() {
        return TYPE;
    }
}
