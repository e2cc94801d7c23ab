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
}
