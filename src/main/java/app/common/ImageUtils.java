package app.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Image files for sharing: copies, and bitmaps squeezed under a size.
 */
public final class ImageUtils {

    /** Copies the file; false when it can't. */
    public static boolean copyFile(String from, String to) {
        try {
            FileUtils.copyFile(from, to);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The bitmap as a JPEG of at most maxKb kilobytes (lowering the quality, down to 10), decoded
     * back.
     */
    public static Bitmap compress(Bitmap bitmap, int maxKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() / 1024 > maxKb && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        byte[] data = out.toByteArray();
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }
}
