package com.veltevio.chat_lib.game_sdk.module.main.manager;

/** Told the remind mode of the group chats: 0 remind, 1 do not remind. */
public interface RemindModeListener {
    void setRemindMode(int mode);
}
