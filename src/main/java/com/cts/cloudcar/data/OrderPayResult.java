package com.cts.cloudcar.data;

/**
 * Reply of paying an order (orderPay): 401 paid, 450 balance too low, 451 no valid order.
 */
public class OrderPayResult {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
