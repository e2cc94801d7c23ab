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
}
