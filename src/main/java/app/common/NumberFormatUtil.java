package app.common;

import java.util.Locale;

/** Numbers as shown to the user. */
public class NumberFormatUtil {

    /** A speed in bytes per second: "512B/s", "1.5KB/s", "2.0MB/s". */
    public static String formatSpeed(int bytesPerSecond) {
        if (bytesPerSecond < 1024) {
            return Math.max(bytesPerSecond, 0) + "B/s";
        }
        if (bytesPerSecond < 1024 * 1024) {
            return String.format(Locale.US, "%.1fKB/s", bytesPerSecond / 1024.0);
        }
        return String.format(Locale.US, "%.1fMB/s", bytesPerSecond / (1024.0 * 1024.0));
    }

    /** (gameB) A time in seconds that names no moment: unset (0) or negative. */
    public static boolean isInvalidTime(long seconds) {
        return seconds <= 0;
    }
}
