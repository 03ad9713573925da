package com.cts.cloudcar.data;

/**
 * Reply of changing the password (rePassword): 401 changed, 423 failed, 424 wrong old password.
 */
public class EditPasswordResult {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
