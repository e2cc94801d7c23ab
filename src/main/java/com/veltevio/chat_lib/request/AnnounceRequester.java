package com.veltevio.chat_lib.request;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.veltevio.chat_lib.bean.AnnounceItem;
import com.veltevio.chat_lib.listener.AnnounceCallback;

import java.util.ArrayList;
import java.util.List;

/** Reads a group's announcement or rules from its team on the messaging service (one item per line). */
public class AnnounceRequester {

    public void requestAnnounce(long groupId, AnnounceCallback callback) {
        Team team = NIMClient.getService(TeamService.class).queryTeamBlock(String.valueOf(groupId));
        answer(team, team == null ? null : team.getAnnouncement(), callback);
    }

    public void requestRule(long groupId, AnnounceCallback callback) {
        Team team = NIMClient.getService(TeamService.class).queryTeamBlock(String.valueOf(groupId));
        answer(team, team == null ? null : team.getRules(), callback);
    }

    private void answer(Team team, String text, AnnounceCallback callback) {
        if (team == null) {
            callback.onFailure(-1, "no such group");
            return;
        }
        List<AnnounceItem> list = new ArrayList<>();
        if (!TextUtils.isEmpty(text)) {
            for (String line : text.split("\n")) {
                if (!TextUtils.isEmpty(line.trim())) {
                    list.add(new AnnounceItem(line.trim()));
                }
            }
        }
        callback.onSuccess(list);
    }
}
