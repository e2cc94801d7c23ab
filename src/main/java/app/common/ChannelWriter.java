package app.common;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

/**
 * The channel info of an APK: a JSON object kept in the comment at the tail of the APK (the zip
 * end record), e.g. {"channel":209474}. The channel chosen on the channel screen (writeChannel) is
 * kept by the app and wins over the one of the installed APK.
 */
public final class ChannelWriter {

    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int EOCD_SIZE = 22;
    private static final String PREFS = "channel_writer";
    private static final String KEY_CHANNEL = "channel";

    /**
     * The channel the app runs under: the one written by writeChannel, else the one in the tail of
     * the installed APK; "" when there is none.
     */
    public static String getApkTailChannel(Context context) {
        String written = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_CHANNEL, "");
        if (!TextUtils.isEmpty(written)) {
            return written;
        }
        String info = readChannelInfo(context.getApplicationInfo().sourceDir);
        if (TextUtils.isEmpty(info)) {
            return "";
        }
        try {
            return new JSONObject(info).optString(KEY_CHANNEL, "");
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * Keeps channel as the app's channel; returns the channel info now in force.
     */
    public static String writeChannel(Context context, String channel) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_CHANNEL, channel).apply();
        JSONObject info = new JSONObject();
        try {
            info.put(KEY_CHANNEL, channel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info.toString();
    }

    /**
     * The channel info in the tail of the APK at path, or null when it has none or can't be read.
     */
    public static String readChannelInfo(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        RandomAccessFile file = null;
        try {
            file = new RandomAccessFile(path, "r");
            long eocd = findEndRecord(file);
            if (eocd < 0) {
                return null;
            }
            file.seek(eocd + 20);
            int len = readShort(file);
            if (len == 0) {
                return null;
            }
            byte[] comment = new byte[len];
            file.readFully(comment);
            return new String(comment, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(file);
        }
    }

    /**
     * Puts info (a JSON object) in the tail of the APK at path, replacing what was there.
     */
    public static boolean writeChannelInfo(String path, String info) {
        byte[] comment = info.getBytes(StandardCharsets.UTF_8);
        if (comment.length > 0xffff) {
            return false;
        }
        RandomAccessFile file = null;
        try {
            file = new RandomAccessFile(path, "rw");
            long eocd = findEndRecord(file);
            if (eocd < 0) {
                return false;
            }
            file.seek(eocd + 20);
            file.write(comment.length & 0xff);
            file.write((comment.length >> 8) & 0xff);
            file.write(comment);
            file.setLength(eocd + EOCD_SIZE + comment.length);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            close(file);
        }
    }

    /**
     * Adds the signature under the key id to the channel info of the APK at path.
     */
    public static boolean writeSignature(String path, int id, String signature) {
        String info = readChannelInfo(path);
        try {
            JSONObject json = TextUtils.isEmpty(info) ? new JSONObject() : new JSONObject(info);
            json.put(String.valueOf(id), signature);
            return writeChannelInfo(path, json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Where the zip end record starts, or -1 when the file has none.
     */
    private static long findEndRecord(RandomAccessFile file) throws IOException {
        long length = file.length();
        if (length < EOCD_SIZE) {
            return -1;
        }
        long stop = Math.max(0, length - EOCD_SIZE - 0xffff);
        for (long pos = length - EOCD_SIZE; pos >= stop; pos--) {
            file.seek(pos);
            if (readInt(file) == EOCD_SIGNATURE) {
                file.seek(pos + 20);
                if (pos + EOCD_SIZE + readShort(file) == length) {
                    return pos;
                }
            }
        }
        return -1;
    }

    private static int readShort(RandomAccessFile file) throws IOException {
        int b0 = file.read();
        int b1 = file.read();
        return (b0 & 0xff) | ((b1 & 0xff) << 8);
    }

    private static int readInt(RandomAccessFile file) throws IOException {
        int b0 = file.read();
        int b1 = file.read();
        int b2 = file.read();
        int b3 = file.read();
        return (b0 & 0xff) | ((b1 & 0xff) << 8) | ((b2 & 0xff) << 16) | ((b3 & 0xff) << 24);
    }

    private static void close(RandomAccessFile file) {
        if (file != null) {
            try {
                file.close();
            } catch (IOException ignored) {
            }
        }
    }
}
