package com.nortalin.dqty.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money and percentage arithmetic done in decimal, so 0.1 + 0.2 style errors do not show in prices.
 */
public class MathUtil {

    /**
     * Rounds half up to the given number of decimals, e.g. round(2.345, 2) gives 2.35.
     */
    public static double round(double value, int scale) {
        return new BigDecimal(Double.toString(value)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static float round(float value, int scale) {
        return new BigDecimal(Float.toString(value)).setScale(scale, RoundingMode.HALF_UP).floatValue();
    }

    /**
     * a - b without binary rounding error, e.g. subtract(1.1, 0.2) gives 0.9.
     */
    public static double subtract(double a, double b) {
        return new BigDecimal(Double.toString(a)).subtract(new BigDecimal(Double.toString(b))).doubleValue();
    }
}
