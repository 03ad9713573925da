/*
 * Holds the status code and message returned after the insurance purchase form is sent.
 */
package com.cts.cloudcar.data;

/**
 * Reply of the insurance purchase form (baoxianBuy).
 */
public class GmbxResult {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
