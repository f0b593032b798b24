/*
 * Multiplies and divides doubles through BigDecimals built from their decimal strings, so 0.1 is
 * used as 0.1 and not as its binary expansion.
 */
package com.ixterix.plus.Utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 精确的小数运算
 */
public class ComputeUtil {
    private static final int DIV_SCALE = 10;

    public static double div(double v1, double v2) {
        // Rounds half up to 10 decimal places. A v2 of 0 throws ArithmeticException.
        return new BigDecimal(Double.toString(v1)).divide(new BigDecimal(Double.toString(v2)), DIV_SCALE, RoundingMode.HALF_UP).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }
}
