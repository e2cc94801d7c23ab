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
}
