package com.veltevio.chat_lib.game_sdk.module.main.manager;

import java.util.ArrayList;
import java.util.List;

import app.util.common.prefs.PrefsUtil;

/** Whether the group chat messages are reminded (0) or not (1); kept on this device. */
public final class GroupRemindManager {
    private static final GroupRemindManager instance = new GroupRemindManager();
    private static final String KEY = "chat_group_remind_mode";

    private final List<RemindModeListener> listeners = new ArrayList<>();

    private GroupRemindManager() {
    }

    public static GroupRemindManager getInstance() {
        return instance;
    }

    public int getRemindMode() {
        return PrefsUtil.getInt(KEY, 0);
    }

    /** Registers the listener and tells it the current mode. */
    public void requestRemindMode(RemindModeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        listener.setRemindMode(getRemindMode());
    }

    public void removeRemindModeListener(RemindModeListener listener) {
        listeners.remove(listener);
    }

    public void changeRemindMode(long groupId, long gameId, int mode) {
        PrefsUtil.putInt(KEY, mode);
        for (RemindModeListener listener : new ArrayList<>(listeners)) {
            listener.setRemindMode(mode);
        }
    }
}
