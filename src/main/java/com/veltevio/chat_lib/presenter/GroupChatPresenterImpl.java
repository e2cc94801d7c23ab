package com.veltevio.chat_lib.presenter;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.veltevio.chat_lib.bean.NotifyItem;
import com.veltevio.chat_lib.contract.GroupChatPresenter;
import com.veltevio.chat_lib.contract.GroupChatView;
import com.veltevio.chat_lib.game_sdk.module.main.adapter.KouLingViewPagerAdapter;
import com.veltevio.chat_lib.kouling.KouLingItem;
import com.veltevio.chat_lib.model.attachment.CustomKouLingRedPackageAttachment;

import java.util.ArrayList;
import java.util.List;

import app.util.common.prefs.PrefsUtil;
import proto.SessionEnterResponse;

/**
 * Enters a group chat on the messaging service: the team of the group (its id is our group id)
 * gives the session id, name and icon; its kouling red package messages fill the banner.
 */
public class GroupChatPresenterImpl implements GroupChatPresenter {
    private final GroupChatView view;

    public GroupChatPresenterImpl(GroupChatView view) {
        this.view = view;
    }

    @Override
    public void enterGroup(long gameId, long groupId) {
        Team team = NIMClient.getService(TeamService.class).queryTeamBlock(String.valueOf(groupId));
        if (team == null) {
            return;
        }
        SessionEnterResponse response = SessionEnterResponse.newBuilder()
                .setGroupId(groupId)
                .setYxSessionId(team.getId())
                .setGroupName(team.getName())
                .setGroupIcon(team.getIcon())
                .build();
        view.onSessionEntered(response, false);
        loadKouLings(team.getId());
    }

    private void loadKouLings(String sessionId) {
        IMMessage anchor = MessageBuilder.createEmptyMessage(sessionId, SessionTypeEnum.Team, 0);
        NIMClient.getService(MsgService.class)
                .pullMessageHistoryExType(anchor, 0, 0, QueryDirectionEnum.QUERY_NEW,
                        new MsgTypeEnum[]{MsgTypeEnum.custom}, true, false)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        ArrayList<KouLingItem> kouLings = new ArrayList<>();
                        if (result != null) {
                            for (IMMessage message : result) {
                                if (message.getAttachment() instanceof CustomKouLingRedPackageAttachment) {
                                    CustomKouLingRedPackageAttachment red = (CustomKouLingRedPackageAttachment) message.getAttachment();
                                    KouLingItem item = new KouLingItem(KouLingViewPagerAdapter.KOU_LING_APP_HOLDER);
                                    item.redPackageId = red.redPackageId;
                                    item.kouLing = red.kouLing;
                                    kouLings.add(item);
                                }
                            }
                        }
                        view.onNotifyDataLoaded(new ArrayList<NotifyItem>(), kouLings);
                    }
                });
    }

    /** The page may send red packages (the address is configured): the remind sheet shows. */
    @Override
    public void requestRedPackage(long groupId) {
        view.setRedPackageRemindVisible(true);
    }

    /** The answer (join type) to a question of the group is kept, by question id. */
    @Override
    public void answerAsk(long gameId, long askId, int joinType) {
        PrefsUtil.putInt("chat_ask_answer_" + gameId + "_" + askId, joinType);
    }
}
