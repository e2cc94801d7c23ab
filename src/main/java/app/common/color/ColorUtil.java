package app.common.color;

import android.graphics.Color;
import android.text.TextUtils;

/** Colours sent as text ("#RRGGBB", "#AARRGGBB" or a colour name). */
public class ColorUtil {

    /** The colour the text names, or defColor when it is empty or not a colour. */
    public static int parseColor(String color, int defColor) {
        if (TextUtils.isEmpty(color)) {
            return defColor;
        }
        try {
            return Color.parseColor(color.trim());
        } catch (IllegalArgumentException e) {
            return defColor;
        }
    }

    public static int colorOrDefault(String color, int defColor) {
        return parseColor(color, defColor);
    }

    public static int parseOrDefault(String color, int defColor) {
        return parseColor(color, defColor);
    }

    /** A grey copy of the bitmap (saturation 0). */
    public static android.graphics.Bitmap toGrayscale(android.graphics.Bitmap source) {
        android.graphics.Bitmap gray = android.graphics.Bitmap.createBitmap(source.getWidth(), source.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.ColorMatrix matrix = new android.graphics.ColorMatrix();
        matrix.setSaturation(0f);
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setColorFilter(new android.graphics.ColorMatrixColorFilter(matrix));
        new android.graphics.Canvas(gray).drawBitmap(source, 0f, 0f, paint);
        return gray;
    }
}
