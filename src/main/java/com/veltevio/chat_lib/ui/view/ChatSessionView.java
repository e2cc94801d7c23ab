/*
 * Hosts one chat session: the constructor inflates the session layout and wires the announcement
 * and rules bar, and openSession builds or rebinds a ChatMessageController for the message list
 * and an InputPanelController for the input area, both sharing one SessionConfig that names this
 * view as its SessionInputCallback. Incoming messages and read receipts arrive through two
 * MsgServiceObserve observers and are pushed into the message controller. Text and images come
 * back through sendText and sendImages, go out via MessageSender, and its callbacks update the
 * list. The host calls openSession before anything touches the controllers, then drives the
 * lifecycle with e on pause, f on resume and g on destroy, while onMessageServiceStatus starts or
 * stops the list and observers.
 */
package com.veltevio.chat_lib.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevio.basic_lib.widget.PopupHelper;
import com.veltevio.chat_lib.adapter.RedPackageNotifyAdapter;
import com.veltevio.chat_lib.business.ait.AitManager;
import com.veltevio.chat_lib.business.session.actions.DefaultSessionAction;
import com.veltevio.chat_lib.business.session.actions.InputImageAction;
import com.veltevio.chat_lib.business.session.actions.SessionAction;
import com.veltevio.chat_lib.business.session.module.SessionConfig;
import com.veltevio.chat_lib.business.session.module.SessionInputCallback;
import com.veltevio.chat_lib.common.CollectionUtils;
import com.veltevio.chat_lib.common.media.model.MediaFile;
import com.veltevio.chat_lib.config.AppConfig;
import app.analytics.Analytics;
import com.veltevio.chat_lib.analytics.ChatConstants;
import com.veltevio.chat_lib.core.MessageSender;
import com.veltevio.chat_lib.core.MessageServiceManager;
import com.veltevio.chat_lib.core.SendMessageCallback;
import com.veltevio.chat_lib.databinding.ChatSessionFragmentBinding;
import com.veltevio.chat_lib.manager.ChatConfigManager;
import com.veltevio.chat_lib.manager.ChatEventBus;
import com.veltevio.chat_lib.manager.ChatStateListener;
import com.veltevio.chat_lib.model.ChatMessage;
import com.veltevio.chat_lib.model.GroupSettingInfo;
import com.veltevio.chat_lib.model.redpackage.RedPackage;
import com.veltevio.chat_lib.picker.view.MediaPicker;
import com.veltevio.chat_lib.ui.panel.ChatMessageController;
import com.veltevio.chat_lib.ui.panel.InputPanelController;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import app.common.ScreenUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * 会话窗口主模块（消息显示区域 + 输入区域）
 */
public final class ChatSessionView extends FrameLayout implements SessionInputCallback,
        MediaPicker.MediaSelectCallback, ChatStateListener {

    /**
     * Inflated and attached to this view in the constructor; its root LinearLayout is the
     * container handed to both controllers in openSession.
     */
    private ChatSessionFragmentBinding binding;
    // container
    private InputPanelController inputPanel;
    /**
     * Null until the first openSession; later calls keep this instance and rebind it through
     * setSession instead of building a new one.
     */
    private ChatMessageController messageModule;
    /**
     * Destroyed in g and given activity results in onActivityResult, in both places only when
     * non-null.
     */
    private AitManager aitManager;

    // data
    private Activity activity;
    /**
     * Session key used for the group-settings lookup, for binding the announcement popup and for
     * every MessageSender call.
     */
    private long sessionId;
    /**
     * While null, sendText returns false and sendImages does nothing.
     */
    private String accountId; // 聊天对象的 ID，如果是单聊，为用户帐号，如果是群聊，为群帐号
    private SessionTypeEnum sessionType; // 会话类型：单聊或群组

    /**
     * Starts empty and is sent with every analytics event; it reaches the input panel only when
     * that panel is first created, so a later setGroupName does not update an existing panel.
     */
    private String groupName = "";
    /**
     * Copied into both controllers only when they are created, so setGameId must run before the
     * first openSession to take effect there.
     */
    private long gameId;
    /**
     * Kept so the next showRedPackageNotify can remove it before adding a fresh one; without the
     * removal, offsets from every call would stack.
     */
    private RecyclerView.ItemDecoration redPackageDecoration;

    public static final Companion Companion = new Companion();

    public final ChatSessionFragmentBinding getBinding() {
        return binding;
    }

    public final String getGroupName() {
        return groupName;
    }

    public final void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Runs once from the constructor. When the config does not hide the bar, it shows it and wires
     * the two buttons, which open the popup with type 111 or 222 and report their own event;
     * otherwise the bar is set to GONE.
     */
    public final void d() {
        if (!ChatConfigManager.Companion.getInstance().isRulesAnnounceHidden()) {
            LinearLayout linearLayout = binding.ruleAnnounceRoot;
            linearLayout.setVisibility(0);
            this.binding.announceView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    showAnnouncementRules(111);
                    reportEvent(ChatConstants.eventCodes.getAnnounceEvent());
                }
            });
            this.binding.rulesView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    showAnnouncementRules(222);
                    reportEvent(ChatConstants.eventCodes.getRulesEvent());
                }
            });
        } else {
            LinearLayout linearLayout2 = binding.ruleAnnounceRoot;
            linearLayout2.setVisibility(8);
        }
        // Sits outside the branch so the view joins ChatEventBus whether or not the bar is shown;
        // g unregisters it.
        ChatEventBus.Companion.getInstance().register(this);
    }

    public final void e() {
        Log.i("ChatSessionView", "Pause");
        // On pause the unread count is cleared only while announcements and rules are shown; f
        // clears it on resume regardless. Both calls use the session type held in
        // sessionType.
        if (!ChatConfigManager.Companion.getInstance().isRulesAnnounceHidden()) {
            NIMClient.getService(MsgService.class).clearUnreadCount(accountId, sessionType);
        }
        // Telling the SDK that no conversation is on screen while paused; f sets this session
        // back.
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
        InputPanelController inputPanelController = inputPanel;
        if (inputPanelController != null) {
            inputPanelController.onPause();
        }
    }

    /**
     * Uses accountId and sessionType stored by openSession, so it must not run before a session is
     * open.
     */
    public final void f() {
        Log.i("ChatSessionView", "Resume");
        NIMClient.getService(MsgService.class).clearUnreadCount(accountId, sessionType);
        NIMClient.getService(MsgService.class).setChattingAccount(accountId, sessionType);
    }

    /**
     * Tears down in a fixed order: stop the list, destroy the input panel and aitManager, drop
     * both message observers, then detach from MessageServiceManager and ChatEventBus, undoing
     * what openSession and d set up.
     */
    public final void g() {
        Log.i("ChatSessionView", "Destroy");
        ChatMessageController chatMessageController = messageModule;
        if (chatMessageController != null) {
            chatMessageController.stop();
        }
        InputPanelController inputPanelController = inputPanel;
        if (inputPanelController != null) {
            inputPanelController.onDestroy();
        }
        AitManager aitManager2 = aitManager;
        if (aitManager2 != null) {
            aitManager2.destroy();
        }
        observeMessages(false);
        MessageServiceManager.Companion.getInstance().detach();
        ChatEventBus.Companion.getInstance().unregister(this);
    }

    @Override
    public void onMessageServiceStatus(int status) {
        // Only status 2 stops; any other value starts, so repeated non-2 statuses call start and
        // register the observers again.
        if (status == 2) {
            onMessageServicesStop();
        } else {
            onMessageServicesStart();
        }
    }

    private final void onMessageServicesStart() {
        Log.i("ChatSessionView", "onMessageServicesStart");
        ChatMessageController chatMessageController = messageModule;
        if (chatMessageController != null) {
            chatMessageController.start();
        }
        observeMessages(true);
    }

    private final void onMessageServicesStop() {
        Log.i("ChatSessionView", "onMessageServicesStop");
        ChatMessageController chatMessageController = messageModule;
        if (chatMessageController != null) {
            chatMessageController.stop();
        }
        observeMessages(false);
    }

    /**
     * Reloads the list and shows the input panel again after hideInputPanel; unlike f, it leaves
     * the chatting account cleared rather than setting it to this session.
     */
    public final void h() {
        ChatMessageController chatMessageController = messageModule;
        if (chatMessageController != null) {
            chatMessageController.reload();
        }
        InputPanelController inputPanelController = inputPanel;
        if (inputPanelController != null) {
            inputPanelController.setVisible(true);
        }
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }

    // 显示公告/规约
    private final void showAnnouncementRules(int type) {
        // A new popup view is built for each call and bound to the current sessionId and the given
        // type.
        Context context = getContext();
        AnnouncementAndRulesView announcementAndRulesView = new AnnouncementAndRulesView(context);
        announcementAndRulesView.bind(sessionId, type);
        PopupHelper popupHelper = PopupHelper.instance;
        Activity activity2 = activity;
        // Shows over the activity stored by openSession.
        popupHelper.show(activity2, announcementAndRulesView);
        reportEvent(ChatConstants.eventCodes.getAnnounceShowEvent());
    }

    public final void setGameId(long gameId) {
        this.gameId = gameId;
    }

    /**
     * Safe to call again on the same view: the controllers are rebound to a fresh SessionConfig
     * rather than recreated, and all session fields are overwritten first so later steps read the
     * new values.
     */
    public final void openSession(Activity activity, long sessionId, boolean showAnnouncement, String accountId, SessionTypeEnum sessionType, IMMessage message) {
        this.sessionId = sessionId;
        this.accountId = accountId;
        this.sessionType = sessionType;
        this.activity = activity;
        SessionInputCallback sessionCallback = this;
        // One config object is shared by both controllers and routes their input callbacks back to
        // this view.
        SessionConfig sessionConfig = new SessionConfig(activity, accountId, sessionType, sessionCallback, true);
        if (messageModule == null) {
            Object controllerCompanion = ChatMessageController.Companion;
            long id = sessionId;
            long currentGameId = gameId;
            LinearLayout linearLayout = binding.getRoot();
            messageModule = new ChatMessageController(id, currentGameId, sessionConfig, linearLayout, message);
        } else {
            ChatMessageController messageController = messageModule;
            messageController.setSession(sessionConfig, message);
        }
        if (inputPanel == null) {
            LinearLayout linearLayout2 = binding.getRoot();
            LinearLayout linearLayout3 = linearLayout2;
            List<SessionAction> actionList = getActionList();
            inputPanel = new InputPanelController(sessionConfig, linearLayout3, actionList);
            InputPanelController createdPanel = this.inputPanel;
            createdPanel.setGroupName(groupName);
            createdPanel.setGameId(gameId);
        } else {
            InputPanelController panelController = inputPanel;
            panelController.setSession(sessionConfig);
        }
        // Chooses whether to observe messages: with no group-settings entry for sessionId the
        // observers are registered; an entry with group type 2 unregisters them; any other group
        // type registers them.
        if (!ChatEventBus.Companion.getInstance().getGroupSettings().containsKey(sessionId)) {
            observeMessages(true);
        } else {
            // The group-settings map is expected to hold GroupSettingInfo values keyed by session
            // id.
            GroupSettingInfo groupSettingInfo = (GroupSettingInfo) ChatEventBus.Companion.getInstance().getGroupSettings().get(sessionId);
            if (groupSettingInfo.getGroupType() == 2) {
                observeMessages(false);
            } else {
                observeMessages(true);
            }
        }
        // Opening with the announcement flag shows the popup with type 111 and marks the account
        // read when one is known.
        if (showAnnouncement) {
            showAnnouncementRules(111);
            if (accountId != null) {
                ChatEventBus.Companion.getInstance().markRead(accountId);
            }
        }
        NIMClient.getService(MsgService.class).setChattingAccount(this.accountId, this.sessionType);
        // Pairs with detach in g; the attached callback is this view.
        MessageServiceManager.Companion.getInstance().attach(sessionCallback);
        // Reported on every open, including rebinding an existing session.
        reportEvent(ChatConstants.eventCodes.getSendEvent());
    }

    /**
     * Has no effect before openSession creates the input panel, so call it afterwards.
     */
    public final void setInputPanelImageAction(InputImageAction.Callback callback) {
        if (inputPanel != null) {
            InputPanelController inputPanelController = inputPanel;
            inputPanelController.setImageAction(callback);
        }
    }

    /**
     * Register and unregister must pass the same observer instances, which is why both are fields;
     * the receipt observer is added or removed only while AppConfig's receiptEnabled is on at the
     * moment of the call.
     */
    private final void observeMessages(boolean register) {
        MsgServiceObserve services = NIMClient.getService(MsgServiceObserve.class);
        services.observeReceiveMessage(incomingMessageObserver, register);
        if (AppConfig.getInstance().receiptEnabled) {
            services.observeMessageReceipt(messageReceiptObserver, register);
        }
    }

    public final Observer<List<IMMessage>> getIncomingMessageObserver() {
        return incomingMessageObserver;
    }

    public final void setIncomingMessageObserver(Observer<List<IMMessage>> observer) {
        incomingMessageObserver = observer;
    }

    /**
     * Replace it only while it is unregistered, because observeMessages(false) removes whichever
     * instance the field holds at that moment.
     */
    private Observer<List<IMMessage>> incomingMessageObserver = new Observer() {
        @Override
        public void onEvent(Object object) {
            handleMessages((List) object);
        }

        public final void handleMessages(List<? extends IMMessage> messages) {
            ChatSessionView view = ChatSessionView.this;
            view.appendMessages(messages);
        }
    };

    /**
     * Ignores the receipt contents and asks the message controller to refresh receipts as a whole.
     */
    private final Observer<List<MessageReceipt>> messageReceiptObserver = new Observer() {
        @Override
        public void onEvent(Object object) {
            handleReceipts((List) object);
        }

        public final void handleReceipts(List<? extends MessageReceipt> receipts) {
            messageModule.refreshReceipts();
        }
    };

    /**
     * An empty batch is dropped; otherwise the list is updated and then told to redraw, in that
     * order.
     */
    private final void appendMessages(List<? extends IMMessage> messages) {
        if (!CollectionUtils.isEmpty(messages)) {
            messageModule.setMessages(messages);
            messageModule.notifyChanged();
        }
    }

    /**
     * Returns true once the text is handed to MessageSender, not when it is delivered. Progress
     * updates the message in place, success adds it to the list, failure refreshes the send state,
     * and detailed progress is ignored.
     */
    @Override
    public boolean sendText(String text) {
        if (accountId == null) {
            return false;
        }
        MessageSender companion = MessageSender.Companion.getInstance();
        long id = sessionId;
        String account = accountId;
        companion.sendText(id, account, text, (SendMessageCallback) new SendMessageCallback() {
            @Override
            public void onProgress(IMMessage message, int percent) {
                ChatMessageController chatMessageController = messageModule;
                if (chatMessageController != null) {
                    chatMessageController.updateMessage(message);
                }
            }

            @Override
            public void onProgressDetail(IMMessage message, int value, int total) {
            }

            @Override
            public void onSuccess(IMMessage message) {
                ChatMessageController chatMessageController = messageModule;
                if (chatMessageController != null) {
                    chatMessageController.addMessage(message);
                }
            }

            @Override
            public void onFailed(IMMessage message) {
                ChatMessageController chatMessageController = messageModule;
                if (chatMessageController != null) {
                    chatMessageController.refreshSendState();
                }
            }
        });
        return true;
    }

    @Override
    public void onMessageSent(IMMessage message) {
        if (aitManager == null) {
        }
    }

    /**
     * Each result goes to aitManager when present, then always to the input panel.
     */
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        AitManager aitManager2 = aitManager;
        if (aitManager2 != null) {
            aitManager2.onActivityResult(requestCode, resultCode, data);
        }
        InputPanelController inputPanelController = inputPanel;
        inputPanelController.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Collects one path per MediaFile in list order, so three files give three paths sent as one
     * call; requires a known account and a non-null list, while an empty list is still passed
     * through. Callbacks update the list the same way sendText's do.
     */
    @Override
    public void sendImages(ArrayList<MediaFile> mediaFiles) {
        if (accountId != null && mediaFiles != null) {
            ArrayList<String> imagePaths = new ArrayList<>();
            for (MediaFile mediaFile : mediaFiles) {
                imagePaths.add(mediaFile.getPath());
            }
            MessageSender companion = MessageSender.Companion.getInstance();
            long id = sessionId;
            String account = accountId;
            companion.sendImages(id, account, imagePaths, (SendMessageCallback) new SendMessageCallback() {
                @Override
                public void onProgress(IMMessage message, int percent) {
                    ChatMessageController chatMessageController = messageModule;
                    if (chatMessageController != null) {
                        chatMessageController.updateMessage(message);
                    }
                }

                @Override
                public void onSuccess(IMMessage message) {
                    ChatMessageController chatMessageController = messageModule;
                    if (chatMessageController != null) {
                        chatMessageController.addMessage(message);
                    }
                }

                @Override
                public void onFailed(IMMessage message) {
                    ChatMessageController chatMessageController = messageModule;
                    if (chatMessageController != null) {
                        chatMessageController.refreshSendState();
                    }
                }

                @Override
                public void onProgressDetail(IMMessage message, int value, int total) {
                }
            });
        }
    }

    /**
     * Relies on openSession having created the message controller.
     */
    @Override
    public void scrollToLatest() {
        messageModule.scrollToBottom();
    }

    /**
     * Relies on openSession having created the input panel; h shows it again.
     */
    @Override
    public void hideInputPanel() {
        InputPanelController inputPanelController = inputPanel;
        inputPanelController.setVisible(false);
    }

    @Override
    public boolean isPanelClosed() {
        InputPanelController inputPanelController = inputPanel;
        return !inputPanelController.isOpen();
    }

    /**
     * Every message is accepted for display.
     */
    @Override
    public boolean shouldShowMessage(IMMessage message) {
        return true;
    }

    /**
     * The input panel gets exactly one action, a DefaultSessionAction.
     */
    private final List<SessionAction> getActionList() {
        List actions = new ArrayList();
        actions.add(new DefaultSessionAction());
        return actions;
    }

    public ChatSessionView(Context context) {
        super(context);
        // Inflating with attachToParent true places the layout's views inside this FrameLayout, so
        // d can reach them right away.
        ChatSessionFragmentBinding inflate = ChatSessionFragmentBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding = inflate;
        d();
    }

    /**
     * An empty list hides the strip and returns, leaving the old adapter and decoration in place.
     * Otherwise the strip is shown with a horizontal layout and a new adapter built on this list.
     */
    public final void showRedPackageNotify(List<ChatMessage> notifyList) {
        if (notifyList.isEmpty()) {
            RecyclerView recyclerView = binding.redPackageNotifyContainer;
            recyclerView.setVisibility(8);
            return;
        }
        RecyclerView recyclerView2 = binding.redPackageNotifyContainer;
        recyclerView2.setVisibility(0);
        RecyclerView recyclerView3 = binding.redPackageNotifyContainer;
        recyclerView3.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        RecyclerView recyclerView4 = binding.redPackageNotifyContainer;
        recyclerView4.setAdapter(new RedPackageNotifyAdapter(notifyList));
        if (redPackageDecoration != null) {
            binding.redPackageNotifyContainer.removeItemDecoration(redPackageDecoration);
        }
        // Spacing: position 0 gets 15dp on the left, later items 6dp, and the last item also 15dp
        // on the right. With three items: 0 gets left 15, 1 gets left 6, 2 gets left 6 and right
        // 15; one item gets 15 on both sides. The last-item check reads the size of this call's
        // list.
        redPackageDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildLayoutPosition(view);
                if (position == 0) {
                    outRect.left = ScreenUtils.dipToPxInt(getContext(), 15.0f);
                } else {
                    outRect.left = ScreenUtils.dipToPxInt(getContext(), 6.0f);
                }
                if (position == notifyList.size() - 1) {
                    outRect.right = ScreenUtils.dipToPxInt(getContext(), 15.0f);
                }
            }
        };
        binding.redPackageNotifyContainer.addItemDecoration(redPackageDecoration);
    }

    /**
     * Swaps in a new adapter for the list and notifies it, but does not change visibility, layout
     * manager or decoration, so showRedPackageNotify must have run first.
     */
    public final void refreshRedPackageNotify(List<ChatMessage> notifyList) {
        RecyclerView recyclerView = binding.redPackageNotifyContainer;
        RecyclerView recyclerView2 = recyclerView;
        RedPackageNotifyAdapter redPackageNotifyAdapter = new RedPackageNotifyAdapter(notifyList);
        recyclerView2.setAdapter(redPackageNotifyAdapter);
        RecyclerView recyclerView3 = binding.redPackageNotifyContainer;
        RecyclerView.Adapter adapter = recyclerView3.getAdapter();
        adapter.notifyDataSetChanged();
    }

    /**
     * Ignored until openSession creates the message controller.
     */
    public void onRedPackageReceived(RedPackage redPackage) {
        ChatMessageController chatMessageController = messageModule;
        if (chatMessageController != null) {
            chatMessageController.handleRedPackage(redPackage);
        }
    }

    /**
     * Each event carries gameId as a string and groupName, read when the event is reported.
     */
    private final void reportEvent(int eventCode) {
        Analytics.getInstance().newEvent().put("gameId", String.valueOf(gameId)).put("groupName", groupName).report(eventCode);
    }

    /**
     * Holds no members; the private constructor leaves the static Companion field as its only
     * instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
