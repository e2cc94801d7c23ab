package app.common;

import java.util.Locale;

/** Numbers as shown to the user. */
public class NumberFormatUtil {

    /** A speed in bytes per second: "512B/s", "1.5KB/s", "2.0MB/s". */
    public static String formatSpeed(long bytesPerSecond) {
        return formatSpeed((int) Math.min(bytesPerSecond, Integer.MAX_VALUE));
    }

    public static String formatSpeed(int bytesPerSecond) {
        if (bytesPerSecond < 1024) {
            return Math.max(bytesPerSecond, 0) + "B/s";
        }
        if (bytesPerSecond < 1024 * 1024) {
            return String.format(Locale.US, "%.1fKB/s", bytesPerSecond / 1024.0);
        }
        return String.format(Locale.US, "%.1fMB/s", bytesPerSecond / (1024.0 * 1024.0));
    }

    /** A time in seconds that names no moment: unset (0) or negative. */
    public static boolean isInvalidTime(long seconds) {
        return seconds <= 0;
    }

    /** A size in bytes with the given decimals: "512B", "1.50KB", "2.25MB", "1.00GB". */
    public static String formatSize(long bytes, int decimals) {
        String pattern = "%." + Math.max(decimals, 0) + "f";
        if (bytes < 1024) {
            return Math.max(bytes, 0) + "B";
        }
        if (bytes < 1024L * 1024) {
            return String.format(Locale.US, pattern + "KB", bytes / 1024.0);
        }
        if (bytes < 1024L * 1024 * 1024) {
            return String.format(Locale.US, pattern + "MB", bytes / (1024.0 * 1024.0));
        }
        return String.format(Locale.US, pattern + "GB", bytes / (1024.0 * 1024.0 * 1024.0));
    }

    /** A size in bytes with one decimal. */
    public static String formatSize(long bytes) {
        return formatSize(bytes, 1);
    }
}
