package app.lib.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Starting a chat with an account or group named in a dialog (DialogUtils.showChatOrGroupDialog).
 * The in-app chat screens are not part of this build: the account is put on the clipboard, with
 * the greeting, so the user can paste it where they chat.
 */
public final class ChatUtils {

    private ChatUtils() {
    }

    /** Returns false when there is nothing to copy or no clipboard. */
    public static boolean openChat(Context context, String account, String greeting, boolean isGroup) {
        if (context == null || account == null || account.isEmpty()) {
            return false;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return false;
        }
        String text = greeting == null || greeting.isEmpty() ? account : account + " " + greeting;
        clipboard.setPrimaryClip(ClipData.newPlainText(isGroup ? "group" : "chat", text));
        return true;
    }
}
