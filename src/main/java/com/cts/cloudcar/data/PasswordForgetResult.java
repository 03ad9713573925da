package com.cts.cloudcar.data;

/**
 * Reply of the password reset (forgetPassword): 401 ok, 423 failed, 426 not registered.
 */
public class PasswordForgetResult {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
