package com.ll.llgame.module.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Prices and discounts as shown: at most the given decimals (cut, not rounded), no trailing zeros. */
public final class PriceFormatter {
    private PriceFormatter() {
    }

    public static String format(double value, int digits) {
        BigDecimal decimal = new BigDecimal(String.valueOf(value)).setScale(digits, RoundingMode.DOWN);
        String text = decimal.stripTrailingZeros().toPlainString();
        return "-0".equals(text) ? "0" : text;
    }

    public static String format(double value) {
        return format(value, 2);
    }

    /** A discount such as 6.5 (tenths): one decimal at most. */
    public static String formatDiscount(double discount) {
        return format(discount, 1);
    }
}
