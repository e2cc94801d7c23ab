package app.domain;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens QQ (when installed) on a group to join or a user to chat with. */
public final class QqUtils {
    private QqUtils() {
    }

    /** The QQ group's card, to join it; false when QQ could not be opened. */
    public static boolean joinGroup(Context context, String groupNum) {
        return open(context, "mqqapi://card/show_pslcard?src_type=internal&version=1&card_type=group&source=qrcode&uin="
                + Uri.encode(groupNum));
    }

    /** A chat with the QQ user; false when QQ could not be opened. */
    public static boolean openChat(Context context, String qq) {
        return open(context, "mqqwpa://im/chat?chat_type=wpa&version=1&uin=" + Uri.encode(qq));
    }

    private static boolean open(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
