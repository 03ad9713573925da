package com.cts.cloudcar.data;

/**
 * Reply of collecting (collectGoods): 401 collected, 432 removed, 406 failed.
 */
public class CollectResult {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
