package com.ll.llgame.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Amounts kept in hundredths (fen) shown in yuan: format(1999, 2) gives "19.99", format(500.0, 2)
 * gives "5.00". The other names are the same formatting under the names the callers use.
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    public static String format(double hundredths, int digits) {
        return BigDecimal.valueOf(hundredths).divide(BigDecimal.valueOf(100))
                .setScale(digits, RoundingMode.HALF_UP).toPlainString();
    }

    public static String format(long hundredths, int digits) {
        return format((double) hundredths, digits);
    }

    public static String format(float hundredths, int digits) {
        return format((double) hundredths, digits);
    }

    public static String format(int hundredths, int digits) {
        return format((double) hundredths, digits);
    }

    public static String formatDecimal(double hundredths, int digits) {
        return format(hundredths, digits);
    }

    public static String formatDecimal(long hundredths, int digits) {
        return format((double) hundredths, digits);
    }

    public static String formatDecimal(float hundredths, int digits) {
        return format((double) hundredths, digits);
    }

    public static String formatNumber(double hundredths, int digits) {
        return format(hundredths, digits);
    }

    public static String formatNumber(long hundredths, int digits) {
        return format((double) hundredths, digits);
    }

    public static String formatNumber(float hundredths, int digits) {
        return format((double) hundredths, digits);
    }

    public static String formatPrice(double hundredths, int digits) {
        return format(hundredths, digits);
    }

    public static String formatPrice(long hundredths, int digits) {
        return format((double) hundredths, digits);
    }

    public static String formatPrice(float hundredths, int digits) {
        return format((double) hundredths, digits);
    }

    public static String formatWithDecimals(double hundredths, int digits) {
        return format(hundredths, digits);
    }

    public static String formatWithDecimals(long hundredths, int digits) {
        return format((double) hundredths, digits);
    }

    /** A plain number without trailing zeros: 30.0 gives "30", 12.5 gives "12.5". */
    public static String formatFloat(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** An amount already in yuan (the user's balance) with two decimals: 12.5f gives "12.50". */
    public static String parsePrice(float yuan) {
        return BigDecimal.valueOf(yuan).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
