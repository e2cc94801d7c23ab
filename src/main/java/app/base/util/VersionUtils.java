package app.base.util;

/** Version names compared part by part ("1.10.2" is newer than "1.9"). */
public final class VersionUtils {
    private VersionUtils() {
    }

    /**
     * Negative when v1 is older than v2, 0 when equal, positive when newer. Parts are split at
     * '.', '-' and '_'; numeric parts compare as numbers, others as text; a missing part counts as 0,
     * a null or empty version is the oldest.
     */
    public static int compare(String v1, String v2) {
        boolean empty1 = v1 == null || v1.trim().isEmpty();
        boolean empty2 = v2 == null || v2.trim().isEmpty();
        if (empty1 || empty2) {
            return empty1 == empty2 ? 0 : (empty1 ? -1 : 1);
        }
        String[] a = v1.trim().split("[._-]");
        String[] b = v2.trim().split("[._-]");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            String x = i < a.length ? a[i] : "0";
            String y = i < b.length ? b[i] : "0";
            int cmp;
            if (x.matches("\\d+") && y.matches("\\d+")) {
                cmp = new java.math.BigInteger(x).compareTo(new java.math.BigInteger(y));
            } else {
                cmp = x.compareTo(y);
            }
            if (cmp != 0) {
                return cmp;
            }
        }
        return 0;
    }
}
