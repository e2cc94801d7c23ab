package com.veltevio.chat_lib.module.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.view.activity.SimpleWebViewActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.local.LocalMessage;
import com.netease.nimlib.sdk.local.LocalNim;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.business.ait.selector.AitContactSelectorActivity;
import com.veltevio.chat_lib.config.MessageListConfig;
import com.veltevio.chat_lib.game_sdk.module.main.manager.GroupRemindManager;
import com.veltevio.chat_lib.game_sdk.module.main.view.GroupNoticeView;
import com.veltevio.chat_lib.model.attachment.CustomOfficialRedPackageAttachment;
import com.veltevio.chat_lib.model.attachment.CustomPictureAttachment;
import com.veltevio.chat_lib.model.MessageFactory;
import com.veltevio.chat_lib.model.MessageHolder;
import com.veltevio.chat_lib.model.attachment.CustomSharePostAttachment;
import com.veltevio.chat_lib.model.attachment.ShareAccountAttachment;
import com.veltevio.chat_lib.module.main.view.panel.MessageListPanelEx;
import com.veltevio.chat_lib.module.red_package.data.manager.RedPackageManager;
import com.veltevio.chat_lib.session.ChatAdapterConfig;
import com.veltevio.chat_lib.ui.activity.GroupChatSettingActivity;

import account.check.LoginManager;
import app.ad.config.UserInfoManager;
import app.analytics.Analytics;
import app.channel.ApiUrls;
import backend.Store;
import backend.BackendRule;
import f.MsgType;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The group chat page on the in-process messaging service: sending, receiving, red packages, settings, @. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatSessionActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();
    private static int nextTeam = 7000;
    private String teamId;

    @Before
    public void setUp() {
        LocalNim nim = LocalNim.getInstance();
        nim.setAccount("me");
        teamId = String.valueOf(nextTeam++);
        nim.addTeam(new Team(teamId, "测试群"), Arrays.asList(
                new TeamMember(teamId, "me", TeamMemberType.Normal, null),
                new TeamMember(teamId, "other", TeamMemberType.Owner, null)));
    }

    private GroupChatSessionActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupChatSessionActivity.class);
        intent.putExtra("GROUP_CHAT_GAME_ID", 5L);
        intent.putExtra("GROUP_CHAT_NAME", "测试群");
        intent.putExtra("GROUP_CHAT_OUR_SESSION_ID", Long.parseLong(teamId));
        GroupChatSessionActivity activity = Robolectric.buildActivity(GroupChatSessionActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private RecyclerView list(GroupChatSessionActivity activity) {
        RecyclerView list = activity.findViewById(R.id.message_list_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private IMMessage receive(String content, MsgAttachment attachment) {
        LocalMessage message = new LocalMessage(teamId, SessionTypeEnum.Team,
                attachment == null ? MsgTypeEnum.text : MsgTypeEnum.custom, content, System.currentTimeMillis());
        message.setFromAccount("other");
        message.setAttachment(attachment);
        LocalNim.getInstance().deliver(message);
        shadowOf(Looper.getMainLooper()).idle();
        return message;
    }

    private List<IMMessage> history() {
        final List<IMMessage> result = new ArrayList<>();
        NIMClient.getService(MsgService.class).pullMessageHistoryExType(
                MessageBuilder.createEmptyMessage(teamId, SessionTypeEnum.Team, 0), 0, 0,
                QueryDirectionEnum.QUERY_NEW, null, true, false)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> messages, Throwable exception) {
                        result.addAll(messages);
                    }
                });
        return result;
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void sentTextIsStoredDeliveredOnceAndShown() {
        GroupChatSessionActivity activity = open();
        ((EditText) activity.findViewById(R.id.chat_message_edit)).setText("大家好");
        activity.findViewById(R.id.chat_message_send_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<IMMessage> stored = history();
        assertEquals(1, stored.size());
        assertEquals("大家好", stored.get(0).getContent());
        assertEquals("", ((EditText) activity.findViewById(R.id.chat_message_edit)).getText().toString());
        // Our own message comes back from the service too, but the list shows it once.
        RecyclerView list = list(activity);
        assertEquals(1, list.getAdapter().getItemCount());
        assertNotNull(find(list, "大家好"));
    }

    @Test
    public void aSignedInUserChatsUnderTheirOwnAccountAndName() throws Exception {
        // the app's sign-in: the login answer, then the user's info, which tells AccountManager
        Store.User user = rule.signInByLoginAnswer("player1", "secret1");
        LoginManager.requestUserInfo(false, false);
        BackendRule.await(() -> String.valueOf(user.uin).equals(LocalNim.getInstance().getAccount()));
        GroupChatSessionActivity activity = open();
        ((EditText) activity.findViewById(R.id.chat_message_edit)).setText("我来了");
        activity.findViewById(R.id.chat_message_send_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(String.valueOf(user.uin), history().get(0).getFromAccount());
        assertNotNull(find(list(activity), "玩家一"));
        UserInfoManager.logout();
        assertEquals("", LocalNim.getInstance().getAccount());
    }

    @Test
    public void receivedTextPicturesSharesAndRedPackagesEachGetTheirRow() {
        GroupChatSessionActivity activity = open();
        receive("来了", null);
        CustomPictureAttachment picture = new CustomPictureAttachment();
        picture.url = "http://127.0.0.1/p.png";
        picture.width = 200;
        picture.height = 100;
        receive(null, picture);
        CustomSharePostAttachment post = new CustomSharePostAttachment();
        post.content = "攻略一则";
        receive(null, post);
        CustomOfficialRedPackageAttachment red = new CustomOfficialRedPackageAttachment();
        red.title = "新年红包";
        receive(null, red);

        RecyclerView list = list(activity);
        assertEquals(4, list.getAdapter().getItemCount());
        java.util.Set<Integer> types = new java.util.HashSet<>();
        for (int i = 0; i < 4; i++) {
            types.add(list.getAdapter().getItemViewType(i));
        }
        assertEquals(4, types.size());
        assertNotNull(find(list, "来了"));
        assertNotNull(find(list, "新年红包"));
    }

    @Test
    public void aMemberWithNoPlayTimeStillGetsTheirRow() {
        java.util.Map<String, Object> extension = new java.util.HashMap<>();
        extension.put("play_time", null);
        LocalNim.getInstance().addTeam(new Team(teamId, "测试群"), Arrays.asList(
                new TeamMember(teamId, "me", TeamMemberType.Normal, null),
                new TeamMember(teamId, "other", TeamMemberType.Normal, extension)));
        GroupChatSessionActivity activity = open();
        receive("来了", null);

        RecyclerView list = list(activity);
        assertNotNull(find(list, "来了"));
    }

    @Test
    public void openingARedPackageKeepsTheAmountAndMarksItOpened() {
        GroupChatSessionActivity activity = open();
        CustomOfficialRedPackageAttachment red = new CustomOfficialRedPackageAttachment();
        red.title = "新年红包";
        red.amount = 188;
        red.replies = "谢谢群主";
        IMMessage message = receive(null, red);

        RecyclerView list = list(activity);
        list.getChildAt(0).findViewById(R.id.message_item_content).performClick();
        View root = activity.findViewById(android.R.id.content);
        find(root, "開").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, RedPackageManager.getInstance().getOpenState(message));
        assertEquals(188, RedPackageManager.getInstance().getRedPackageInfo(message).getRedPackageMoney());
        assertNotNull(find(root, "1.88"));
        // A thank-you line of the result goes into the input box.
        find(root, "谢谢群主").performClick();
        assertEquals("谢谢群主", ((EditText) activity.findViewById(R.id.chat_message_edit)).getText().toString());
        assertNotNull(find(list(activity), "红包已打开"));
    }

    @Test
    public void aChosenPictureIsCopiedSentAndShown() throws Exception {
        GroupChatSessionActivity activity = open();
        activity.findViewById(R.id.chat_message_choose_picture).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        java.io.File source = new java.io.File(activity.getCacheDir(), "source.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(source)) {
            android.graphics.Bitmap.createBitmap(40, 20, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick, android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(source)));
        shadowOf(Looper.getMainLooper()).idle();

        List<IMMessage> stored = history();
        assertEquals(1, stored.size());
        CustomPictureAttachment picture = (CustomPictureAttachment) stored.get(0).getAttachment();
        assertTrue(new java.io.File(picture.localPath).exists());
        assertEquals(1, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void aPictureThatCannotBeReadIsNotSentAndTheUserIsTold() {
        GroupChatSessionActivity activity = open();
        activity.findViewById(R.id.chat_message_choose_picture).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();

        java.io.File gone = new java.io.File(activity.getCacheDir(), "gone.png");
        shadowOf(activity).receiveResult(pick, android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(gone)));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(history().isEmpty());
        assertEquals("图片发送失败", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsButtonOpensTheGroupSettingsWithTheGroup() {
        GroupChatSessionActivity activity = open();
        activity.findViewById(R.id.chat_session_more).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupChatSettingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Long.parseLong(teamId), next.getLongExtra("INTENT_KEY_OF_GROUP_ID", 0));
        assertEquals("测试群", next.getStringExtra("INTENT_KEY_OF_GROUP_NAME"));
    }

    @Test
    public void contactServiceOpensTheHelpPage() {
        GroupChatSessionActivity activity = open();
        activity.findViewById(R.id.chat_contact_service).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SimpleWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ApiUrls.helpUrl, next.getStringExtra("webview_url"));
    }

    @Test
    public void typingAtOpensTheMemberSelectorAndTheChoiceIsInserted() {
        GroupChatSessionActivity activity = open();
        EditText edit = activity.findViewById(R.id.chat_message_edit);
        edit.append("@");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AitContactSelectorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(teamId, next.getStringExtra("EXTRA_ID"));

        Intent result = new Intent();
        result.putExtra("type", 2);
        result.putExtra("data", new TeamMember(teamId, "other", TeamMemberType.Owner, null));
        shadowOf(activity).receiveResult(next, android.app.Activity.RESULT_OK, result);
        assertEquals("@other ", edit.getText().toString());
    }

    @Test
    public void aSharedAccountOpensTheChatAndIsSentToTheGroup() {
        ShareAccountAttachment account = new ShareAccountAttachment();
        account.title = "满级账号";
        account.gameName = "某游戏";
        MessageHolder share = MessageFactory.instance.messageBuilder()
                .setTargetId(Long.parseLong(teamId))
                .setMsgType(MsgType.MsgType_SmallAccountExchange_Share)
                .setExtMessage("看看这个号")
                .setRelatedId(3)
                .setAttachment(account)
                .build();
        GroupChatSessionActivity.Companion.startActivityWithMessage(RuntimeEnvironment.getApplication(),
                5L, Long.parseLong(teamId), "测试群", share);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        GroupChatSessionActivity activity = Robolectric.buildActivity(GroupChatSessionActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        List<IMMessage> stored = history();
        assertEquals(1, stored.size());
        assertTrue(stored.get(0).getAttachment() instanceof ShareAccountAttachment);
        assertEquals(1, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void aReplyStartedByLongPressIsGoneOnceClosed() {
        GroupChatSessionActivity activity = open();
        receive("来了", null);
        list(activity).getChildAt(0).findViewById(R.id.message_item_content).performLongClick();
        TextView reply = activity.findViewById(R.id.tv_reply_content);
        assertEquals("other: 来了", reply.getText().toString());
        assertTrue(reply.isShown());
        activity.findViewById(R.id.iv_reply_close).performClick();
        assertFalse(reply.isShown());
    }

    @Test
    public void messagesOfOtherGroupsStayOut() {
        GroupChatSessionActivity activity = open();
        LocalMessage elsewhere = new LocalMessage("other-group", SessionTypeEnum.Team, MsgTypeEnum.text, "别处", System.currentTimeMillis());
        elsewhere.setFromAccount("other");
        LocalNim.getInstance().deliver(elsewhere);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list(activity).getAdapter().getItemCount());
        assertTrue(history().isEmpty());
    }

    @Test
    public void theNoticeToggleReportsItsGroupsGame() {
        GroupNoticeView notice = new GroupNoticeView(RuntimeEnvironment.getApplication(), null);
        notice.setGroupInfo(Long.parseLong(teamId), 5L, "测试群");
        int reported = Analytics.getInstance().getQueuedEvents().size();
        notice.getChildAt(0).performClick();
        List<Analytics.EventBuilder> events = Analytics.getInstance().getQueuedEvents();
        assertEquals(reported + 2, events.size());
        for (Analytics.EventBuilder event : events.subList(reported, events.size())) {
            assertEquals("5", event.params.get("gameId"));
            assertEquals("测试群", event.params.get("groupName"));
        }
        assertEquals(2651, events.get(events.size() - 1).id);
    }

    @Test
    public void aNoticeTakenOffTheScreenIsNoLongerToldOfTheMode() {
        GroupRemindManager.getInstance().changeRemindMode(Long.parseLong(teamId), 5L, 0);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GroupNoticeView notice = new GroupNoticeView(activity, null);
        activity.setContentView(notice);
        TextView status = (TextView) notice.getChildAt(0);
        assertEquals("提醒", status.getText().toString());
        ((ViewGroup) notice.getParent()).removeView(notice);
        GroupRemindManager.getInstance().changeRemindMode(Long.parseLong(teamId), 5L, 1);
        assertEquals("提醒", status.getText().toString());
    }

    @Test
    public void aJumpIndexCountsBackFromTheNewestMessage() {
        GroupChatSessionActivity activity = open();
        List<IMMessage> messages = new ArrayList<>();
        for (int i = 0; i < 300; i++) {
            messages.add(new LocalMessage(teamId, SessionTypeEnum.Team, MsgTypeEnum.text, "第" + i + "条", 1000L + i));
        }
        MessageListConfig cache = new MessageListConfig();
        MessageListPanelEx panel = new MessageListPanelEx(new ChatAdapterConfig(activity, teamId, Long.parseLong(teamId),
                5L, "测试群", SessionTypeEnum.Team, activity), activity.findViewById(android.R.id.content), cache);
        cache.onAdded(messages);
        list(activity);
        // the 250th newest message is at index 50
        panel.setScrollTarget(250);
        panel.startListening();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.message_list_view);
        panel.stopListening();
        assertEquals(50, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void historyThatFailedToLoadIsAskedForAgainWhenTheFirstRowShows() {
        for (int i = 0; i < 3; i++) {
            LocalNim.getInstance().saveMessageToLocal(
                    new LocalMessage(teamId, SessionTypeEnum.Team, MsgTypeEnum.text, "旧" + i, 1000L + i), false);
        }
        LocalNim.getInstance().setOnline(false);
        GroupChatSessionActivity activity;
        try {
            activity = open();
        } finally {
            LocalNim.getInstance().setOnline(true);
        }
        receive("回来了", null);
        list(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void readReceiptsLeaveTheListWhereTheUserScrolledIt() {
        GroupChatSessionActivity activity = open();
        for (int i = 0; i < 300; i++) {
            receive("第" + i + "条", null);
        }
        RecyclerView list = list(activity);
        list.scrollToPosition(0);
        list(activity);
        receive("新消息", null);
        list(activity);
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }
}
