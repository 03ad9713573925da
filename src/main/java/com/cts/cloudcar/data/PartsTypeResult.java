/*
 * Holds a status code and a list of entries whose bean declares no fields. Only the code and the
 * number of entries carry any information.
 */
package com.cts.cloudcar.data;

import java.util.List;

/**
 * Parts types (partsType); nothing reads the entries.
 */
public class PartsTypeResult {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * With no fields, each entry keeps nothing from the reply except its place in the list.
     */
    public static class DataBean {
    }
}
