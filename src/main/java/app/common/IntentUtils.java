package app.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.net.URLEncoder;

import app.proto.message.ClientInfo;

/** Intents to other apps, and the login parameters handed to web pages. */
public final class IntentUtils {
    private IntentUtils() {
    }

    /** Opens the url in the device's browser; false when no app can open it. */
    public static boolean openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The signed-in user and this device as url parameters
     * (uin, login_key, uuid, version, product_id, platform_type, then extra when given),
     * the values url-encoded when encode is set.
     */
    public static String buildLoginParams(String uin, String loginKey, ClientInfo device, int productId,
            String extra, boolean encode) {
        StringBuilder params = new StringBuilder();
        append(params, "uin", uin, encode);
        append(params, "login_key", loginKey, encode);
        append(params, "uuid", device.getUuid(), encode);
        append(params, "version", device.getVersion(), encode);
        append(params, "product_id", String.valueOf(productId), encode);
        append(params, "platform_type", String.valueOf(device.getPlatformType().getNumber()), encode);
        if (extra != null && !extra.isEmpty()) {
            params.append('&').append(extra);
        }
        return params.toString();
    }

    private static void append(StringBuilder params, String key, String value, boolean encode) {
        if (params.length() > 0) {
            params.append('&');
        }
        String text = value == null ? "" : value;
        if (encode) {
            try {
                text = URLEncoder.encode(text, "UTF-8");
            } catch (Exception ignored) {
            }
        }
        params.append(key).append('=').append(text);
    }
}
