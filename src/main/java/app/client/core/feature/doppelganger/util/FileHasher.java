package app.client.core.feature.doppelganger.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * The MD5 of a game's APK (32 lower-case hex digits), which the box app checks before it installs
 * the game. The callback, when given, hears the percentage read so far (0-99 while reading).
 */
public final class FileHasher {

    public interface Callback {
        void onProgress(int progress);
    }

    private FileHasher() {
    }

    /** "" when the file can't be read. */
    public static String hash(File file, Callback callback) {
        if (file == null || !file.isFile()) {
            return "";
        }
        long total = Math.max(file.length(), 1L);
        long read = 0;
        int lastProgress = -1;
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
                read += n;
                int progress = (int) Math.min(99L, read * 100L / total);
                if (callback != null && progress != lastProgress) {
                    lastProgress = progress;
                    callback.onProgress(progress);
                }
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            ErrorLogger.log(e);
            return "";
        }
    }
}
