package app.common;

/**
 * The server's clock in milliseconds: the device clock plus the offset that the last server
 * reply gave (setServerTime). Until a reply comes, the device clock.
 */
public class ServerTimeUtils {
    private static volatile long offsetMillis;

    /** Called with the server time (ms) that a reply carries. */
    public static void setServerTime(long serverMillis) {
        offsetMillis = serverMillis - System.currentTimeMillis();
    }

    public static long getServerTime() {
        return System.currentTimeMillis() + offsetMillis;
    }

    public static long getServerTimeMillis() {
        return getServerTime();
    }

    public static long currentTimeMillis() {
        return getServerTime();
    }

    public static long currentTime() {
        return getServerTime();
    }

    public static long getCurrentTime() {
        return getServerTime();
    }

    public static long now() {
        return getServerTime();
    }
}
