package com.cts.cloudcar.data;

/**
 * Reply of HttpUtils.collectDelete; no screen calls it, so only the code is kept.
 */
public class CollectDeleteResult {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
