package com.veltevio.chat_lib.business.team.helper;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.Map;

/** Names shown in a team chat. */
public final class TeamHelper {
    private TeamHelper() {
    }

    /** The member's nickname in the team, else the profile name, else the account. */
    public static String getDisplayName(String teamId, String account) {
        TeamMember member = NIMClient.getService(TeamService.class).queryTeamMemberBlock(teamId, account);
        if (member != null && member.getExtension() != null) {
            Map<String, Object> extension = member.getExtension();
            Object nick = extension.get("nick");
            if (nick != null && !TextUtils.isEmpty(nick.toString())) {
                return nick.toString();
            }
        }
        NimUserInfo info = NIMClient.getService(UserService.class).getUserInfo(account);
        if (info != null && !TextUtils.isEmpty(info.getName())) {
            return info.getName();
        }
        return account == null ? "" : account;
    }

    public static String getTeamName(String teamId) {
        Team team = NIMClient.getService(TeamService.class).queryTeamBlock(teamId);
        return team == null ? "" : team.getName();
    }
}
