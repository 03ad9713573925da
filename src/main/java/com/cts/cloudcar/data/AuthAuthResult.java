package com.cts.cloudcar.data;

/**
 * Reply of the code check (verifycode): 401 ok, 421 wrong code, 425 timed out.
 */
public class AuthAuthResult {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
