package com.veltevio.chat_lib.module.contact_list.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.ListItemBase;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.veltevio.chat_lib.adapter.GroupChatListAdapter;
import com.veltevio.chat_lib.model.GroupChatListItem;

import java.util.ArrayList;
import java.util.List;

/** The list of the user's group chats (the teams of the messaging service); a tap opens the chat. */
public class GroupChatListView extends FrameLayout {
    private final GroupChatListAdapter adapter = new GroupChatListAdapter();

    public GroupChatListView(Context context) {
        this(context, null);
    }

    public GroupChatListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        adapter.setEnableLoadMore(false);
        adapter.setEnableRefresh(false);
        list.setAdapter(adapter);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void loadData() {
        List<ListItemBase> items = new ArrayList<>();
        for (Team team : NIMClient.getService(TeamService.class).queryTeamList()) {
            items.add(new GroupChatListItem(team));
        }
        adapter.setNewData(items);
    }

    public GroupChatListAdapter getAdapter() {
        return adapter;
    }
}
