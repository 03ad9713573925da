package com.cts.cloudcar.data;

/**
 * Reply of adding or editing an address (userAddress): 401 saved, 410/411 failed.
 */
public class AddressEditResult {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
