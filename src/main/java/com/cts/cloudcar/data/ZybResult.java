package com.cts.cloudcar.data;

/**
 * Reply of transferring cloud coins (forAccounts): 401 done.
 */
public class ZybResult {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
