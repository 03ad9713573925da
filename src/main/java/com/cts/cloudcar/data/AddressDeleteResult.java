package com.cts.cloudcar.data;

/**
 * Reply of deleting an address (dropAdd): 401 deleted, 412 failed.
 */
public class AddressDeleteResult {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
