package app.common;

import android.graphics.Bitmap;

/** Bitmap helpers. */
public class BitmapUtils {

    /** The bitmap scaled to exactly width x height (null or an empty size gives it back as is). */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        return scaleBitmap(bitmap, width, height);
    }
}
