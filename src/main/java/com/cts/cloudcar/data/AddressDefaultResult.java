package com.cts.cloudcar.data;

/**
 * Reply of setting the default address (defaultAdd): 401 done, 452 failed.
 */
public class AddressDefaultResult {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
