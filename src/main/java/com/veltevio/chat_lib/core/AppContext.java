package com.veltevio.chat_lib.core;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.local.LocalNim;
import com.netease.nimlib.sdk.robot.model.NimRobotInfo;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.veltevio.chat_lib.core.callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/** Where the chat screens get the signed-in account, the robots and the teams (the messaging service). */
public final class AppContext {
    private AppContext() {
    }

    public interface RobotInfoProvider {
        List<NimRobotInfo> getAllRobots();
    }

    public interface TeamProvider {
        Team getTeamById(String teamId);

        void fetchTeamById(String teamId, ResultCallback<Team> callback);

        void fetchTeamMemberList(String teamId, ResultCallback<List<TeamMember>> callback);
    }

    /** The messaging service keeps no robots. */
    private static final RobotInfoProvider robots = ArrayList::new;

    private static final TeamProvider teams = new TeamProvider() {
        @Override
        public Team getTeamById(String teamId) {
            return NIMClient.getService(TeamService.class).queryTeamBlock(teamId);
        }

        @Override
        public void fetchTeamById(String teamId, ResultCallback<Team> callback) {
            Team team = getTeamById(teamId);
            callback.onResult(team != null, team, team != null ? ResponseCode.RES_SUCCESS : ResponseCode.RES_EXCEPTION);
        }

        @Override
        public void fetchTeamMemberList(String teamId, ResultCallback<List<TeamMember>> callback) {
            List<TeamMember> members = NIMClient.getService(TeamService.class).queryMemberListBlock(teamId);
            callback.onResult(members != null, members == null ? null : new ArrayList<>(members), members != null ? ResponseCode.RES_SUCCESS : ResponseCode.RES_EXCEPTION);
        }
    };

    public static String getAccount() {
        return LocalNim.getInstance().getAccount();
    }

    public static RobotInfoProvider getRobotInfoProvider() {
        return robots;
    }

    public static TeamProvider getTeamProvider() {
        return teams;
    }
}
