/*
 * Adds, subtracts and multiplies doubles through BigDecimal, so decimal inputs combine exactly
 * before one final rounding back to double.
 */
package com.mirero.app.pointunion.utils;

import java.math.BigDecimal;

public class DecimalCalc {

    public static double add2(double a, double b) {
        // BigDecimal.valueOf(double) uses the canonical decimal string, so 0.1
        // enters as 0.1. Only the final doubleValue() rounds.
        BigDecimal ba = BigDecimal.valueOf(a);
        BigDecimal bb = BigDecimal.valueOf(b);
        return ba.add(bb).doubleValue();
    }

    public static double subtract2(double a, double b) {
        BigDecimal ba = BigDecimal.valueOf(a);
        BigDecimal bb = BigDecimal.valueOf(b);
        // subtract2(0.3, 0.1) gives 0.2, where plain double subtraction gives 0.19999999999999998.
        return ba.subtract(bb).doubleValue();
    }

    public static double multiply2(double a, double b) {
        BigDecimal ba = BigDecimal.valueOf(a);
        BigDecimal bb = BigDecimal.valueOf(b);
        // multiply2(1.1, 3) gives 3.3 rather than 3.3000000000000003.
        return ba.multiply(bb).doubleValue();
    }

}
