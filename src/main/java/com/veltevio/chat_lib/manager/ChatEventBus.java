package com.veltevio.chat_lib.manager;

import com.veltevio.chat_lib.model.GroupSettingInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.common.prefs.PrefsUtil;

/**
 * The user's group chat settings (kept on this device) and who listens to their changes.
 */
public final class ChatEventBus {
    private static final ChatEventBus instance = new ChatEventBus();
    private static final String KEY_TOP = "chat_group_top_";
    private static final String KEY_MODE = "chat_group_receive_mode_";

    private final Map<Long, GroupSettingInfo> settings = new HashMap<Long, GroupSettingInfo>() {
        @Override
        public GroupSettingInfo get(Object key) {
            GroupSettingInfo info = super.get(key);
            if (info == null && key instanceof Long) {
                info = new GroupSettingInfo();
                info.setTop(PrefsUtil.getBoolean(KEY_TOP + key, false));
                info.setReceiveMode(PrefsUtil.getInt(KEY_MODE + key, 0));
                put((Long) key, info);
            }
            return info;
        }
    };
    private final List<ChatStateListener> listeners = new ArrayList<>();

    private ChatEventBus() {
    }

    public static ChatEventBus getInstance() {
        return instance;
    }

    public synchronized void registerListener(ChatStateListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void unregisterListener(ChatStateListener listener) {
        listeners.remove(listener);
    }

    /** The settings of the groups: a group's entry is read from this device the first time it is asked for. */
    public synchronized Map<Long, GroupSettingInfo> getGroupSettingMap() {
        return settings;
    }

    private synchronized GroupSettingInfo load(long groupId) {
        return settings.get(groupId);
    }

    /** top 1 pins the group on top of the chat list, 0 unpins it. */
    public void setGroupTop(long groupId, int top) {
        load(groupId).setTop(top == 1);
        PrefsUtil.putBoolean(KEY_TOP + groupId, top == 1);
    }

    public void updateReceiveMode(long groupId, long gameId, int mode) {
        load(groupId).setReceiveMode(mode);
        PrefsUtil.putInt(KEY_MODE + groupId, mode);
        List<ChatStateListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (ChatStateListener listener : copy) {
            listener.onReceiveModeChanged(mode);
        }
    }
}
