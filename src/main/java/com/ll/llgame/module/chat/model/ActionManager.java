package com.ll.llgame.module.chat.model;

import android.content.Context;

import com.chad.library.adapter.base.entity.ListItemBase;
import com.ll.llgame.module.chat.view.pop_up.AccountShareCenterPopUp;
import com.ll.llgame.module.chat.view.pop_up.PostShareCenterPopUp;
import com.ll.llgame.module.chat.view.pop_up.ShareChatListPopUp;
import com.lxj.xpopup.XPopup;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;

/**
 * The share to a group chat under way: handle() keeps what is shared and lists the user's group
 * chats; picking a group (performAction) opens the share popup of that kind for the group.
 */
public final class ActionManager {
    public static final ActionManager instance = new ActionManager();

    private Object pending;

    private ActionManager() {
    }

    public static ActionManager getInstance() {
        return instance;
    }

    /** Shares data (an account, ActionData, or a post, PostShareInfo): the group chat list opens. */
    public void handle(Context context, Object data) {
        pending = data;
        ChatListParams params = new ChatListParams();
        params.items = new ArrayList<ListItemBase>();
        for (Team team : NIMClient.getService(TeamService.class).queryTeamList()) {
            GroupChatInfo info = new GroupChatInfo();
            info.groupId = Long.parseLong(team.getId());
            info.sessionId = team.getGameId();
            info.creatorId = info.groupId;
            info.groupName = team.getName();
            info.icon = team.getIcon();
            params.items.add(new GroupChatItemData(info));
        }
        new XPopup.Builder(context).asCustom(new ShareChatListPopUp(params, context)).show();
    }

    public void performAction(Context context, GroupChatInfo groupInfo) {
        ShareParams params = new ShareParams(groupInfo, pending);
        if (pending instanceof PostShareInfo) {
            new XPopup.Builder(context).asCustom(new PostShareCenterPopUp(context, params)).show();
        } else if (pending instanceof ActionData) {
            new XPopup.Builder(context).asCustom(new AccountShareCenterPopUp(context, params)).show();
        }
    }
}
