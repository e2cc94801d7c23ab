/*
 * Performs exact decimal arithmetic on numbers given as strings and returns the BigDecimal result
 * as a string. Each input must parse as a BigDecimal, or a NumberFormatException is thrown.
 */
package app.common;

import java.math.BigDecimal;

public class DecimalMath {
	public static String multiply(String value1, String value2) {
        BigDecimal b1 = new BigDecimal(value1);
        BigDecimal b2 = new BigDecimal(value2);
        return b1.multiply(b2).toString();
	}
	
    public static String subtract(String value1, String value2) {
        BigDecimal b1 = new BigDecimal(value1);
        BigDecimal b2 = new BigDecimal(value2);
        return b1.subtract(b2).toString();
    }
    
	public static String divide(String value1, String value2) {
		BigDecimal b1 = new BigDecimal(value1);
		BigDecimal b2 = new BigDecimal(value2);
		// The unscaled divide throws ArithmeticException when the quotient does not terminate. For
		// example, "1" and "4" give "0.25", but "1" and "3" fail.
		return b1.divide(b2).toString();
	}
	
    public static String divideWithScale(String value1, String value2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(value1);
        BigDecimal b2 = new BigDecimal(value2);
        // Rounds half-up to the given number of decimals. For example, "2", "3" with scale 2 gives
        // "0.67".
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).toString();
    }

}
