package com.veltevio.chat_lib.session;

import android.app.Activity;

import com.netease.nimlib.sdk.local.LocalNim;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * What the message list, its holders and the input panel share about the open group chat: the
 * page, the messaging session id, our group id, the game, the group name, and the page's listener.
 */
public class ChatAdapterConfig {
    /** Messages asked for per history page. */
    public static final int PAGE_SIZE = 20;

    private final Activity activity;
    private String sessionId;
    private long groupId;
    private long gameId;
    private String groupName;
    private final SessionTypeEnum sessionType;
    private final SessionListener listener;
    private final BaseMultiItemFetchLoadAdapter.LoadConfig loadConfig = new BaseMultiItemFetchLoadAdapter.LoadConfig(PAGE_SIZE);
    private InputPanel inputPanel;

    /** The input box of the page: holders put text into it or send text through it. */
    public interface InputPanel {
        void setInputText(String text);

        void insertText(String text);

        void sendText(String text);
    }

    public ChatAdapterConfig(Activity activity, String sessionId, long groupId, long gameId, String groupName,
                             SessionTypeEnum sessionType, SessionListener listener) {
        this.activity = activity;
        this.sessionId = sessionId;
        this.groupId = groupId;
        this.gameId = gameId;
        this.groupName = groupName;
        this.sessionType = sessionType;
        this.listener = listener;
    }

    /** The session was entered again: the ids and name the server gave replace the old ones. */
    public void updateSession(String sessionId, long groupId, long gameId, String groupName) {
        this.sessionId = sessionId;
        this.groupId = groupId;
        this.gameId = gameId;
        this.groupName = groupName;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getSessionId() {
        return sessionId;
    }

    public long getGroupId() {
        return groupId;
    }

    public long getGameId() {
        return gameId;
    }

    public String getGroupName() {
        return groupName;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public SessionListener getListener() {
        return listener;
    }

    public BaseMultiItemFetchLoadAdapter.LoadConfig getLoadConfig() {
        return loadConfig;
    }

    /** The signed-in account of the messaging service. */
    public String getUserId() {
        return LocalNim.getInstance().getAccount();
    }

    public InputPanel getInputPanel() {
        return inputPanel;
    }

    public void setInputPanel(InputPanel inputPanel) {
        this.inputPanel = inputPanel;
    }
}
