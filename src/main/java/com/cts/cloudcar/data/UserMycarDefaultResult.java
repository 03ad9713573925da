package com.cts.cloudcar.data;

/**
 * Reply of setting the default car (mycarDefault).
 */
public class UserMycarDefaultResult {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
