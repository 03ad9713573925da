/*
 * Multiplies doubles through BigDecimal built from their decimal text, so 0.1 times 3 yields
 * exactly 0.3.
 */
package com.cts.cloudcar.utils;

import java.math.BigDecimal;

/**
 * 精确的浮点数运算
 */
public class DoubleUtils {

    /**
     * 乘法，经BigDecimal计算以免出现0.30000000000000004这类误差
     */
    public static double mul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }
}
