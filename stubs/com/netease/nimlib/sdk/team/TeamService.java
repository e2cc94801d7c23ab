// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): a small in-process replacement.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

public interface TeamService {
    /** Creates (or replaces) a team kept in process. */
    void addTeam(Team team, List<TeamMember> members);

    Team queryTeamBlock(String teamId);

    /** Every team kept in process, in the order they were added. */
    List<Team> queryTeamList();

    List<TeamMember> queryMemberListBlock(String teamId);

    TeamMember queryTeamMemberBlock(String teamId, String account);

    /** Sends the read receipts of these team messages to the team receipt observers. */
    void refreshTeamMessageReceipt(List<IMMessage> messages);
}
