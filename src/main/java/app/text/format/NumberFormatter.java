package app.text.format;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Formats counts for labels: below 10000 the count as is; from 10000 on in 万 units with the given
 * number of decimals, truncated (as MineLabelHolder does): formatCount(123456, 1) gives "12.3万".
 */
public final class NumberFormatter {

    private NumberFormatter() {
    }

    public static String formatCount(int count, int digits) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return BigDecimal.valueOf(count).divide(BigDecimal.valueOf(10000), digits, RoundingMode.DOWN).toPlainString() + "万";
    }
}
