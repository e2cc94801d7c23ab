package app.common;

import java.util.Calendar;

/** Calendar comparisons of millisecond timestamps, in the device's time zone. */
public class TimeFormatUtils {
    private static final long DAY = 24L * 60 * 60 * 1000;

    private static Calendar cal(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        return c;
    }

    public static boolean isSameDay(long time1, long time2) {
        Calendar a = cal(time1);
        Calendar b = cal(time2);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isSameYear(long time1, long time2) {
        return cal(time1).get(Calendar.YEAR) == cal(time2).get(Calendar.YEAR);
    }

    public static boolean isToday(long time, long now) {
        return isSameDay(time, now);
    }

    public static boolean isYesterday(long time) {
        return isSameDay(time + DAY, System.currentTimeMillis());
    }

    /** Whole calendar days from start to end (negative when end is earlier). */
    public static int getDaysBetween(long start, long end) {
        Calendar a = cal(start);
        Calendar b = cal(end);
        for (Calendar c : new Calendar[]{a, b}) {
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
        }
        return (int) Math.round((b.getTimeInMillis() - a.getTimeInMillis()) / (double) DAY);
    }

    public static int diffDays(long time1, long time2) {
        return getDaysBetween(time2, time1);
    }

    /** A time left in milliseconds (the pay countdowns) as hours and minutes: 3900000 gives "1小时5分钟", 300000 gives "5分钟", 20000 gives "1分钟". */
    public static String formatDuration(long millis) {
        long minutes = Math.max(1, (millis / 1000 + 59) / 60);
        long hours = minutes / 60;
        minutes %= 60;
        if (hours == 0) {
            return minutes + "分钟";
        }
        return minutes == 0 ? hours + "小时" : hours + "小时" + minutes + "分钟";
    }

    /** "yyyy-MM-dd" of timeMillis: app.util.TimeFormatter.formatDate. */
    public static String formatDate(long timeMillis) {
        return app.util.TimeFormatter.formatDate(timeMillis);
    }

    /** "yyyy-MM-dd HH:mm" of timeMillis: app.util.TimeFormatter.formatTime. */
    public static String formatDateTime(long timeMillis) {
        return app.util.TimeFormatter.formatTime(timeMillis);
    }

    /** The start (00:00) of the day of time (ms) in the given time zone, e.g. "GMT+8:00"; ms. */
    public static long getDayStart(long time, String timeZone) {
        java.util.Calendar calendar = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone(timeZone));
        calendar.setTimeInMillis(time);
        calendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
        calendar.set(java.util.Calendar.MINUTE, 0);
        calendar.set(java.util.Calendar.SECOND, 0);
        calendar.set(java.util.Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
