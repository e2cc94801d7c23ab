package com.veltevio.chat_v2.module.manager;

import app.ad.config.ViewJumpManager;
import app.common.AppUtils;

/** What chat messages start in the app. */
public final class ChatManager {
    private static final ChatManager instance = new ChatManager();

    private ChatManager() {
    }

    public static ChatManager getInstance() {
        return instance;
    }

    /** Opens the small game a shared small-game message invites to. */
    public void startSmallGame() {
        ViewJumpManager.openSmallGame(AppUtils.getContext(), "chat");
    }
}
