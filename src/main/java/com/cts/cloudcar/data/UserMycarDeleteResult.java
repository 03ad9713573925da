package com.cts.cloudcar.data;

/**
 * Reply of deleting a car (mycarDelete).
 */
public class UserMycarDeleteResult {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
