/*
 * Hosts a team chat session inside a FrameLayout: the constructor inflates the layout and wires
 * the announcement, rules and customer-service buttons, and setSession builds a SessionContainer
 * that the message panel and the bottom input panel share. The panels are created once and only
 * get a new container on later calls. Outgoing text, images and chat messages go through the
 * MessageSender singleton with one shared callback that appends sent messages to the message
 * panel. The host calls setSession first and then forwards its lifecycle callbacks, which move the
 * NIM chatting account between this team and none and clear its unread count. Every analytics
 * event goes through sendRedPackageStat, tagged with the current gameId and groupName.
 */
package com.veltevio.chat_lib.module.main.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevio.basic_lib.widget.DialogHelper;
import com.veltevio.chat_lib.adapter.RedPackageNotifyAdapter;
import com.veltevio.chat_lib.business.session.actions.InputPanelActions;
import com.veltevio.chat_lib.business.session.module.SessionContainer;
import com.veltevio.chat_lib.business.session.module.SessionEventReporter;
import com.veltevio.chat_lib.common.media.model.MediaFile;
import com.veltevio.chat_lib.databinding.ChatMessageActivityBottomLayoutBinding;
import com.veltevio.chat_lib.databinding.ChatSessionFragmentBinding;
import app.analytics.Analytics;
import com.veltevio.chat_lib.helper.ReportConstants;
import com.veltevio.chat_lib.helper.SessionRegistry;
import com.veltevio.chat_lib.helper.ViewTipHelper;
import com.veltevio.chat_lib.manager.ChatSdkManager;
import com.veltevio.chat_lib.manager.SessionIdStore;
import com.veltevio.chat_lib.model.RedPackageNotifyModel;
import com.veltevio.chat_lib.module.main.callback.MessageSendCallback;
import com.veltevio.chat_lib.module.main.config.PanelConfig;
import com.veltevio.chat_lib.module.main.message.ChatMessage;
import com.veltevio.chat_lib.module.main.message.TextMessageEvent;
import com.veltevio.chat_lib.module.main.sender.MessageSender;
import com.veltevio.chat_lib.module.main.view.panel.BottomInputPanel;
import com.veltevio.chat_lib.module.main.view.panel.MessagePanel;
import com.veltevio.chat_lib.module.main.view.widget.ActivePopUp;
import com.veltevio.chat_lib.session.contract.SessionContract;
import com.veltevio.chat_lib.ui.view.AnnouncementAndRulesView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import app.common.ScreenUtils;
import java.util.ArrayList;
import java.util.List;

public final class ChatSessionView extends FrameLayout implements SessionEventReporter, SessionContract.SessionView {

    private Activity activity;
    private final ChatSessionFragmentBinding binding;
    private MessagePanel messagePanel;
    private BottomInputPanel inputPanel;
    /**
     * True from construction until the first setSession call with a non-empty session id. It gates
     * the one-time registry registration, chatting-account setup, show statistic and first-show
     * rule dialog.
     */
    private boolean initialized;
    private long teamId;
    private long gameId;
    private String account;
    private String groupName = "";
    private final MessageSendCallback messageListener;
    public static final Companion2 companion = new Companion2();

    public ChatSessionView(Context context) {
        super(context);

        ChatSessionFragmentBinding binding = ChatSessionFragmentBinding.inflate(LayoutInflater.from(getContext()), (ViewGroup) this, true);
        this.binding = binding;

        initialized = true;

        // Every send uses this callback. Successful IM and chat messages are appended to the
        // message panel once it exists, an active event opens the popup for its type, and failures
        // are ignored.
        messageListener = (MessageSendCallback) new MessageSendCallback() {
            @Override
            public void onSendSuccess(IMMessage message) {
                MessagePanel messagePanel = ChatSessionView.getMessagePanel(ChatSessionView.this);
                if (messagePanel != null) {
                    messagePanel.appendMessage(message);
                }
            }

            @Override
            public void onActiveEvent(TextMessageEvent message) {
                ChatSessionView.showActivePopupFromPanel(ChatSessionView.this, message.getActiveType());
            }

            @Override
            public void onChatMessageSent(ChatMessage message, int request) {
                MessagePanel messagePanel = ChatSessionView.getMessagePanel(ChatSessionView.this);
                if (messagePanel != null) {
                    messagePanel.appendChatMessage(message);
                }
            }

            @Override
            public void onSendFailed(IMMessage message, int reqicode, int result) {
            }
        };

        initRuleButtons();
    }

    public final ChatSessionFragmentBinding getBinding() {
        return binding;
    }

    public final void initRuleButtons() {
        // In limited mode the whole announcement and rules row is hidden (8 is View.GONE) and no
        // click listeners are set. Otherwise each button acts, reports its own click event and
        // then passes itself to ViewTipHelper.update.
        if (ChatSdkManager.Companion.getInstance().isLimitedMode()) {
            LinearLayout ruleroot = binding.ruleAnnounceRoot;
            ruleroot.setVisibility(8);
        } else {
            LinearLayout ruleannounce = binding.ruleAnnounceRoot;
            ruleannounce.setVisibility(0);
            binding.chatMessageNotice.setOnClickListener((OnClickListener) new OnClickListener() {
                @Override
                public final void onClick(View view) {
                    showRuleDialogFromPanel(ChatSessionView.this, 111);
                    sendRedPackageStat(ReportConstants.INSTANCE.getNoticeClickEvent(), "");
                    ViewTipHelper tiphelper = ViewTipHelper.INSTANCE;
                    TextView textView = binding.chatMessageNotice;
                    tiphelper.update((View) textView);
                }
            });
            binding.chatMessageRules.setOnClickListener((OnClickListener) new OnClickListener() {
                @Override
                public final void onClick(View view) {
                    showRuleDialogFromPanel(ChatSessionView.this, 222);
                    sendRedPackageStat(ReportConstants.INSTANCE.getRulesClickEvent(), "");
                    ViewTipHelper tiphelper = ViewTipHelper.INSTANCE;
                    TextView textView = binding.chatMessageRules;
                    tiphelper.update((View) textView);
                }
            });
            binding.chatContactService.setOnClickListener((OnClickListener) new OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Opens the configured service URL through the host app's callback rather than
                    // inside this view.
                    ChatSdkManager.Companion.getInstance().getHostCallback().jumpToWebView(ChatSdkManager.Companion.getInstance().getConfig().getServiceUrl());
                    sendRedPackageStat(ReportConstants.INSTANCE.getContactServiceClickEvent(), "");
                    ViewTipHelper tiphelper = ViewTipHelper.INSTANCE;
                    TextView textView = binding.chatContactService;
                    tiphelper.update((View) textView);
                }
            });
        }
    }

    /**
     * All five fields are stored before the empty-id check, so an empty sId still changes the
     * gameId and groupName used by later statistics but builds no panels and registers nothing.
     * Example: setSession(a, 7, 3, "", "g", true) makes later events carry gameId "7" while the
     * panels stay as they were.
     */
    public final void setSession(Activity activity, long gameId, long teamId, String sId, String groupName, boolean isFirstShow) {
        this.activity = activity;
        this.teamId = teamId;
        this.account = sId;
        this.groupName = groupName;
        this.gameId = gameId;
        if (TextUtils.isEmpty((CharSequence) sId)) {
            return;
        }
        Activity activity2 = this.activity;
        String account2 = this.account;
        Long valueOf = teamId;
        Long valueOf2 = gameId;

        // A new container is built on each call and carries the activity, account, team and game
        // ids, with this view as event reporter, so both panels always see the same session.
        final SessionContainer a2 = new SessionContainer(activity2, account2, valueOf, valueOf2, groupName, SessionTypeEnum.Team, (SessionEventReporter) this, true);

        MessagePanel currmsgPanel = this.messagePanel;
        // The first call creates the panel on the layout root and refreshes it. Later calls, such
        // as switching to another team, keep the panel and only replace its container.
        if (currmsgPanel == null) {
            LinearLayout root = this.binding.getRoot();
            View container = (View) root;
            PanelConfig panelConfig = new PanelConfig();
            this.messagePanel = new MessagePanel(a2, container, panelConfig);
            currmsgPanel = this.messagePanel;
            currmsgPanel.refresh();
        } else {
            currmsgPanel.setContainer(a2);
        }

        BottomInputPanel currinPanel = this.inputPanel;
        // The input panel follows the same rule: it is created once on the bottom layout's root,
        // and later calls only give it the new container.
        if (currinPanel == null) {
            ChatMessageActivityBottomLayoutBinding bottomLayout = this.binding.sessionFragmentBottomLayout;
            LinearLayout linarParent = bottomLayout.getRoot();
            View bottomcontainer = (View) linarParent;
            this.inputPanel = new BottomInputPanel(a2, bottomcontainer);
        } else {
            currinPanel.setContainer(a2);
        }

        // This block runs only on the first call with a non-empty id, because the flag is cleared
        // at its end. isFirstShow is read only here, so passing true on a later call shows no
        // dialog and re-registers nothing.
        if (this.initialized) {

            if (isFirstShow) {

                this.initialized = false;
                showRuleDialog(111);
                SessionIdStore.Companion.getInstance().record(sId);
            }

            // Marks this team as NIM's current chatting session and registers the view with
            // SessionRegistry, which onDestroy undoes.
            NIMClient.getService(MsgService.class).setChattingAccount(this.account, SessionTypeEnum.Team);
            SessionRegistry.Companion.getInstance().register(this);

            sendRedPackageStat(ReportConstants.INSTANCE.getSessionShowEvent(), "");
            this.initialized = false;
        }
    }


    /**
     * The unread count is cleared here only outside limited mode, whereas onResume always clears
     * it; the chatting account is reset to none in both modes.
     */
    public final void onStop() {
        if (!ChatSdkManager.Companion.getInstance().isLimitedMode()) {
            NIMClient.getService(MsgService.class).clearUnreadCount(this.account, SessionTypeEnum.Team);
        }
        MsgService service = NIMClient.getService(MsgService.class);
        String MSG_CHATTING_ACCOUNT_NONE = MsgService.MSG_CHATTING_ACCOUNT_NONE;
        service.setChattingAccount(MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }


    /**
     * Restores this team as the chatting account after onPause or onStop reset it to none, and
     * refreshes the message list if a panel exists. Relies on the account stored by setSession.
     */
    public final void onResume() {
        NIMClient.getService(MsgService.class).clearUnreadCount(this.account, SessionTypeEnum.Team);
        NIMClient.getService(MsgService.class).setChattingAccount(this.account, SessionTypeEnum.Team);
        MessagePanel messagePanel = this.messagePanel;
        if (messagePanel != null) {
            messagePanel.refresh();
        }
    }


    /**
     * Destroys whichever panels were created and unregisters from SessionRegistry, undoing the
     * registration made in setSession.
     */
    public final void onDestroy() {
        MessagePanel messagePanel = this.messagePanel;
        if (messagePanel != null) {
            messagePanel.destroy();
        }
        BottomInputPanel bottomInputPanel = this.inputPanel;
        if (bottomInputPanel != null) {
            bottomInputPanel.destroy();
        }
        SessionRegistry.Companion.getInstance().unregister();
    }


    /**
     * Pauses the message panel, collapses the input panel with true (hideInputPanel passes false)
     * and sets the chatting account to none, so NIM no longer treats this team as the one being
     * viewed.
     */
    public final void onPause() {
        MessagePanel messagePanel = this.messagePanel;
        if (messagePanel != null) {
            messagePanel.pause();
        }
        BottomInputPanel bottomInputPanel = this.inputPanel;
        if (bottomInputPanel != null) {
            bottomInputPanel.collapse(true);
        }
        MsgService service = NIMClient.getService(MsgService.class);
        String MSG_CHATTING_ACCOUNT_NONE = MsgService.MSG_CHATTING_ACCOUNT_NONE;
        service.setChattingAccount(MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }


    // Type 111 shows the announcement, any other type the rules.
    private final void showRuleDialog(int grouptype) {
        // The dialog's content is loaded for teamId and the given type. The button matching the
        // type is handed to DismissListener, so ViewTipHelper updates that button when the dialog
        // closes.
        Context context = getContext();
        AnnouncementAndRulesView normalDialog = new AnnouncementAndRulesView(context);
        normalDialog.setData(this.teamId, grouptype);
        TextView textView = grouptype == 111 ? this.binding.chatMessageNotice : this.binding.chatMessageRules;
        Activity activity = this.activity;
        // When the activity stored by setSession is finishing or destroyed, both the dialog and
        // its show statistic are skipped, so no dialog is attached to a window that is going away.
        if (!activity.isFinishing()) {
            Activity activity2 = this.activity;
            if (!activity2.isDestroyed()) {
                DialogHelper dialogHelper = DialogHelper.INSTANCE;
                Activity activity3 = this.activity;
                dialogHelper.show((Context) activity3, (View) normalDialog, (DialogInterface.OnDismissListener) new DismissListener(textView));
                sendRedPackageStat(ReportConstants.INSTANCE.getRuleDialogShowEvent(), "");
            }
        }
    }


    /**
     * Has no effect until setSession has created the input panel.
     */
    public final void setInputPanelImageAction(InputPanelActions.ImageCallback callback) {
        BottomInputPanel bottomInputPanel = this.inputPanel;
        if (bottomInputPanel != null) {
            bottomInputPanel.setImageAction(callback);
        }
    }

    @Override
    public boolean sendText(String content) {
        if (this.account == null) {
            return false;
        }

        MessageSender messagesender = MessageSender.Companion.getInstance();
        long teamId = this.teamId;
        String str2 = this.account;
        messagesender.sendText(teamId, str2, content, (MessageSendCallback) this.messageListener);
        return true;
    }

    @Override
    public void sendImages(ArrayList<MediaFile> list) {
        if (this.account == null) {
            return;
        }
        if (list != null) {
            ArrayList<String> imagepaths = new ArrayList<>();
            for (MediaFile file : list) {
                imagepaths.add(file.getPath());
            }
            MessageSender messagesender = MessageSender.Companion.getInstance();
            long teamId = this.teamId;
            String account = this.account;
            messagesender.sendImages(teamId, account, imagepaths, (MessageSendCallback) this.messageListener);
        }
    }

    @Override
    public void sendMessage(ChatMessage chatMessage) {
        if (chatMessage == null) {
            return;
        }
        MessageSender.Companion.getInstance().sendChatMessage(this.teamId, chatMessage, (MessageSendCallback) this.messageListener);
    }

    @Override
    public void onMessageReceived(IMMessage iMMessage) {
        if ((iMMessage != null ? iMMessage.getFromAccount() : null) == null) {
            return;
        }
        BottomInputPanel bottomInputPanel = this.inputPanel;
        if (bottomInputPanel != null) {
            String fromAccount = iMMessage.getFromAccount();
            bottomInputPanel.onMessageReceived(fromAccount);
        }
    }

    @Override
    public void collapsePanel() {
        MessagePanel messagePanel = this.messagePanel;
        if (messagePanel != null) {
            MessagePanel.scrollToBottom$default(messagePanel, false, 1, (Object) null);
        }
    }

    @Override
    public void hideInputPanel() {
        BottomInputPanel bottomInputPanel = this.inputPanel;
        if (bottomInputPanel != null) {
            bottomInputPanel.collapse(false);
        }
    }

    /**
     * Results reach the input panel only once setSession has created it; before that they are
     * dropped.
     */
    public final void onActivityResult(int reqcode, int resultcode, Intent data) {
        BottomInputPanel bottomInputPanel = this.inputPanel;
        if (bottomInputPanel != null) {
            bottomInputPanel.onActivityResult(reqcode, resultcode, data);
        }
    }

    /**
     * A null or empty list hides the strip (8 is View.GONE). Otherwise the strip is shown as a
     * horizontal list (orientation 0) with a new adapter on each call.
     */
    public final void showRedPackageNotify(List<RedPackageNotifyModel> list) {
        if (list != null && !list.isEmpty()) {
            RecyclerView recycler = this.binding.redPackageNotifyContainer;
            recycler.setVisibility(0);
            recycler = this.binding.redPackageNotifyContainer;
            recycler.setLayoutManager((RecyclerView.LayoutManager) new LinearLayoutManager(this.getContext(), 0, false));
            recycler = this.binding.redPackageNotifyContainer;
            recycler.setAdapter((RecyclerView.Adapter) new RedPackageNotifyAdapter(list));
            // Removes every earlier decoration so that repeated calls do not stack their offsets.
            while (recycler.getItemDecorationCount() > 0) {
                recycler.removeItemDecorationAt(0);
            }
            this.binding.redPackageNotifyContainer.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Puts 15dp before the first item, 6dp between items and 15dp after the last,
                    // using the list captured by this call. For three items: item 0 gets left 15,
                    // item 1 left 6, and item 2 left 6 and right 15. A single item gets 15 on both
                    // sides.
                    int pos = parent.getChildLayoutPosition(view);
                    if (pos == 0) {
                        Context context = ChatSessionView.this.getContext();
                        outRect.left = ScreenUtils.dipToPxInt(context, 15.0f);
                    } else {
                        Context context = ChatSessionView.this.getContext();
                        outRect.left = ScreenUtils.dipToPxInt(context, 6.0f);
                    }
                    if (pos == list.size() - 1) {
                        Context context = ChatSessionView.this.getContext();
                        outRect.right = ScreenUtils.dipToPxInt(context, 15.0f);
                    }
                }
            });
        } else {
            RecyclerView recycler = this.binding.redPackageNotifyContainer;
            recycler.setVisibility(8);
        }
    }

    public final void updateRedPackageNotify(List<RedPackageNotifyModel> list) {
        // Swaps in a new adapter for the list and leaves visibility, layout manager and
        // decorations as showRedPackageNotify set them.
        RecyclerView recycler = this.binding.redPackageNotifyContainer;
        recycler.setAdapter((RecyclerView.Adapter) new RedPackageNotifyAdapter(list));
        recycler = this.binding.redPackageNotifyContainer;
        RecyclerView.Adapter adapter = recycler.getAdapter();
        adapter.notifyDataSetChanged();
    }

    private final void showActivePopup(int type) {
        // Only positive types open a popup: the ActivePopUp for that type is shown through XPopup,
        // scaling and fading in from the center.
        if (type > 0) {
            Context context = getContext();
            Context activity = getContext();
            ActivePopUp dialog = new ActivePopUp(activity, type);
            new XPopup.Builder(context).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).c(Boolean.valueOf(false)).a(false).c(true).asCustom((BasePopupView) dialog).l();
        }
    }

    public void sendRedPackageStat(int analysisId, String act) {
        // An empty or null act leaves out redPackageType, so such events carry only gameId (as
        // text) and groupName. Example: act "open" with gameId 42 reports redPackageType=open,
        // gameId="42" and the group name.
        if (TextUtils.isEmpty((CharSequence) act)) {
            Analytics.getInstance().newEvent().put("gameId", String.valueOf(this.gameId)).put("groupName", this.groupName).report(analysisId);
        } else {
            Analytics.getInstance().newEvent().put("redPackageType", act).put("gameId", String.valueOf(this.gameId)).put("groupName", this.groupName).report(analysisId);
        }
    }


    public static final class Companion2 {

        private Companion2() {
        }
    }

    /**
     * These static helpers let the anonymous listeners reach the private panel field and private
     * methods of a given instance.
     */
    public static final MessagePanel getMessagePanel(ChatSessionView instance) {
        return instance.messagePanel;
    }

    public static final void showRuleDialogFromPanel(ChatSessionView instance, int type) {
        instance.showRuleDialog(type);
    }

    public static final void showActivePopupFromPanel(ChatSessionView instance, int type) {
        instance.showActivePopup(type);
    }

    @Override
    public void onSessionEvent(Integer evType, String details) {
        sendRedPackageStat(evType.intValue(), details);
    }

}
