package com.cts.cloudcar.data;

/**
 * Reply of the registration (userRegist): 401 ok, 402 already registered, 403 failed.
 */
public class RegisterResult {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
