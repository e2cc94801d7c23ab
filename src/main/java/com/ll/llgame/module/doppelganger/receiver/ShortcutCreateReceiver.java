package com.ll.llgame.module.doppelganger.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.ll.llgame.module.doppelganger.view.DoppelgangerPrepareActivity;

/**
 * Hears the launcher's answer to a pin-shortcut request and tells the prepare screen's handler
 * (MSG_FINISH with the shortcut id, the game's package name), which then refreshes its footer.
 */
public class ShortcutCreateReceiver extends BroadcastReceiver {
    private final Handler handler;
    private final String shortcutId;

    public ShortcutCreateReceiver(Handler handler, String shortcutId) {
        this.handler = handler;
        this.shortcutId = shortcutId;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (handler == null) {
            return;
        }
        Message msg = Message.obtain(handler, DoppelgangerPrepareActivity.MSG_FINISH, shortcutId);
        handler.sendMessage(msg);
    }
}
