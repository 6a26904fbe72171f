package com.sellafen.app.tools;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic for money: each operand goes through its decimal string, so e.g.
 * add(0.1, 0.2) is 0.3 rather than 0.30000000000000004.
 */
public class Arith {

    private Arith() {
    }

    /**
     * The result is turned back into a double, so only the operation itself is exact. NaN or
     * infinite operands throw NumberFormatException.
     */
    public static double add(double v1, double v2) {
        return decimal(v1).add(decimal(v2)).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return decimal(v1).subtract(decimal(v2)).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return decimal(v1).multiply(decimal(v2)).doubleValue();
    }

    /**
     * The product rounded half up to two decimals, e.g. 3 × 19.9 gives 59.7.
     */
    public static double mulRound2(double v1, double v2) {
        return decimal(v1).multiply(decimal(v2)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Reads an amount such as "19.90" (or a number); null, empty or unparsable text gives the
     * default.
     */
    public static double convertToDouble(Object value, double defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        String text = value.toString().trim();
        if (text.isEmpty()) {
            return defaultValue;
        }
        try {
            // Goes through BigDecimal, so "1e3" reads as 1000 and an Integer 5 as 5.0.
            return new BigDecimal(text).doubleValue();
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    private static BigDecimal decimal(double v) {
        // Double.toString gives the shortest text, so 0.1 stays 0.1; new BigDecimal(0.1) would
        // keep the binary error.
        return new BigDecimal(Double.toString(v));
    }
}
