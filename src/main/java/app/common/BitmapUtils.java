package app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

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

    /**
     * A copy of the bitmap with a mark in its lower left corner: the icon iconRes and the text
     * after it (white, on a translucent band). A null bitmap gives null. (the picture of
     * a post marked with its poster's nickname)
     */
    public static Bitmap createBitmapWithText(Context context, Bitmap bitmap, int iconRes, String text) {
        if (bitmap == null) {
            return null;
        }
        Bitmap out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        int band = Math.max(1, out.getHeight() / 8);
        Paint bg = new Paint();
        bg.setColor(Color.argb(96, 0, 0, 0));
        canvas.drawRect(0, out.getHeight() - band, out.getWidth(), out.getHeight(), bg);
        int left = band / 4;
        Drawable icon = context.getResources().getDrawable(iconRes, null);
        if (icon != null) {
            int size = band * 3 / 4;
            icon.setBounds(left, out.getHeight() - band + (band - size) / 2, left + size, out.getHeight() - (band - size) / 2);
            icon.draw(canvas);
            left += size + band / 4;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(band / 2f);
        canvas.drawText(text == null ? "" : text, left, out.getHeight() - band / 3f, paint);
        return out;
    }

    /**
     * The middle of the bitmap cut to the width:height ratio and scaled to width x height (null or
     * an empty size gives it back as is). (a post's picture as a 225x120 dp card)
     */
    public static Bitmap cropBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        int srcW = bitmap.getWidth();
        int srcH = bitmap.getHeight();
        int cutW = srcW;
        int cutH = (int) ((long) srcW * height / width);
        if (cutH > srcH) {
            cutH = srcH;
            cutW = (int) ((long) srcH * width / height);
        }
        Bitmap cut = Bitmap.createBitmap(bitmap, (srcW - cutW) / 2, (srcH - cutH) / 2, Math.max(1, cutW), Math.max(1, cutH));
        return Bitmap.createScaledBitmap(cut, width, height, true);
    }

    /**
     * The picture at path as JPEG bytes, its longer side at most maxSide pixels, at this quality
     * (0-100); null when it cannot be read. (pictures a web page uploads)
     */
    public static byte[] compressImage(android.content.Context context, String path, int maxSide, int quality) {
        Bitmap bitmap = app.lib.image.core.loader.ImageLoader.decodeSampled(path, maxSide);
        if (bitmap == null) {
            return null;
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }
}
