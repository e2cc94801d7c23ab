package app.base.util;

import java.util.Locale;

/** A number with two decimals ("8.50"), for labels that then trim what they don't need. */
public final class FloatFormatUtil {
    private FloatFormatUtil() {
    }

    public static String format(float value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
