package app.pack.apk.sign;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

import app.common.ChannelWriter;

/**
 * Reads what ChannelWriter.writeSignature put in an APK: the signature kept under a key id
 * in the channel info at the APK's tail.
 */
public class ApkSignature {

    /** The signature under id in the APK, or null when it has none. */
    public static String readSignature(File apk, int id) {
        String info = apk == null ? null : ChannelWriter.readChannelInfo(apk.getPath());
        if (TextUtils.isEmpty(info)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(info);
            return json.has(String.valueOf(id)) ? json.getString(String.valueOf(id)) : null;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
