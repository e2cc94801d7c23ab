package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.common.TimeFormatUtils;

/** Shows times (milliseconds) in the app's lists. */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    /** Today "HH:mm", this year "MM-dd HH:mm", earlier "yyyy-MM-dd". */
    public static String format(long timeMillis) {
        long now = System.currentTimeMillis();
        String pattern;
        if (TimeFormatUtils.isToday(timeMillis, now)) {
            pattern = "HH:mm";
        } else if (TimeFormatUtils.isSameYear(timeMillis, now)) {
            pattern = "MM-dd HH:mm";
        } else {
            pattern = "yyyy-MM-dd";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(timeMillis));
    }

    private static String pattern(String pattern, long timeMillis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(timeMillis));
    }

    /** "yyyy-MM-dd". */
    public static String formatDate(long timeMillis) {
        return pattern("yyyy-MM-dd", timeMillis);
    }

    /** "yyyy-MM-dd HH:mm". */
    public static String formatTime(long timeMillis) {
        return pattern("yyyy-MM-dd HH:mm", timeMillis);
    }

    /** "yyyy-MM-dd HH:mm:ss". */
    public static String formatDateTime(long timeMillis) {
        return pattern("yyyy-MM-dd HH:mm:ss", timeMillis);
    }

    /** "MM-dd HH:mm". */
    public static String formatShortDateTime(long timeMillis) {
        return pattern("MM-dd HH:mm", timeMillis);
    }

    /** "yyyy.MM.dd HH:mm". */
    public static String formatTimestamp(long timeMillis) {
        return pattern("yyyy.MM.dd HH:mm", timeMillis);
    }

    /** An opening time to the minute: "MM月dd日 HH:mm". */
    public static String formatMonthDayTime(long timeMillis) {
        return pattern("MM月dd日 HH:mm", timeMillis);
    }

    /** An opening day (no time of day): "MM月dd日". */
    public static String formatMonthDay(long timeMillis) {
        return pattern("MM月dd日", timeMillis);
    }

    /** The time left until endMillis: "d天h小时", under a day "h小时m分", "" once passed. */
    public static String formatDuration(long endMillis) {
        long left = endMillis - System.currentTimeMillis();
        if (left <= 0) {
            return "";
        }
        long minutes = left / 60000;
        long hours = minutes / 60;
        long days = hours / 24;
        if (days > 0) {
            return days + "天" + (hours % 24) + "小时";
        }
        return hours + "小时" + (minutes % 60) + "分";
    }
}
