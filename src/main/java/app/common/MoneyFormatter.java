package app.common;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Yuan amounts as shown: at most two decimals, trailing zeros dropped (12.50 gives "12.5", 8.0
 * gives "8").
 */
public final class MoneyFormatter {

    private MoneyFormatter() {
    }

    public static String format(double amount) {
        BigDecimal value = new BigDecimal(Double.toString(amount)).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return value.signum() == 0 ? "0" : value.toPlainString();
    }

    public static String format(float amount) {
        return format(Double.parseDouble(Float.toString(amount)));
    }

    public static String formatAmount(double amount) {
        return format(amount);
    }

    public static String formatAmount(float amount) {
        return format(amount);
    }

    public static String formatMoney(double amount) {
        return format(amount);
    }

    public static String formatMoney(float amount) {
        return format(amount);
    }
}
