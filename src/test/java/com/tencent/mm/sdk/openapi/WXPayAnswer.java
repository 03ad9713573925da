package com.tencent.mm.sdk.openapi;

/**
 * Tests only: sets the answer of the WeChat billing stand-in (0 paid, -1 failed, -2 unpaid).
 */
public class WXPayAnswer {

    public static void set(int errCode) {
        LocalWXAPI.payErrCode = errCode;
    }
}
