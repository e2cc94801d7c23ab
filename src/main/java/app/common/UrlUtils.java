package app.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/** Web addresses: the signed-in user's parameters on a page address, and opening an address outside the app. */
public final class UrlUtils {

    private UrlUtils() {
    }

    /**
     * The page address with the user's uin and login key, the app id, the platform and the channel
     * as query parameters (empty values left out): "http://h5/p" gives
     * "http://h5/p?uin=1&loginkey=k&appid=88896&platform=136&channelid=3".
     */
    public static String appendParams(String url, String uin, String loginKey, int appId, int platform, Object channel) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        StringBuilder out = new StringBuilder(url);
        char sep = url.contains("?") ? '&' : '?';
        sep = append(out, sep, "uin", uin);
        sep = append(out, sep, "loginkey", loginKey);
        sep = append(out, sep, "appid", String.valueOf(appId));
        sep = append(out, sep, "platform", String.valueOf(platform));
        append(out, sep, "channelid", channel == null ? null : String.valueOf(channel));
        return out.toString();
    }

    private static char append(StringBuilder out, char sep, String key, String value) {
        if (TextUtils.isEmpty(value)) {
            return sep;
        }
        out.append(sep).append(key).append('=').append(Uri.encode(value));
        return '&';
    }

    /** Opens the address in the app that handles it (a browser for web pages); false when none does. */
    public static boolean openUrl(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
