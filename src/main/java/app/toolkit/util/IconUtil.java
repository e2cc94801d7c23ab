package app.toolkit.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/** Draws a game icon with a small badge in its lower right corner (home-screen shortcuts). */
public final class IconUtil {
    private static final int SIZE = 192;

    private IconUtil() {
    }

    public static Bitmap createIconBitmap(Drawable icon, Drawable badge) {
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (icon != null) {
            icon.setBounds(0, 0, SIZE, SIZE);
            icon.draw(canvas);
        }
        if (badge != null) {
            int badgeSize = SIZE / 3;
            badge.setBounds(SIZE - badgeSize, SIZE - badgeSize, SIZE, SIZE);
            badge.draw(canvas);
        }
        return bitmap;
    }
}
