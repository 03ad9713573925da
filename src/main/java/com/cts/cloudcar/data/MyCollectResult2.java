/*
 * Carries the status code and the collected clubs. Its DataBean extends MyCollectResult.DataBean,
 * so each club has id, img and name plus an address.
 */
package com.cts.cloudcar.data;

import java.util.List;

/**
 * Collected clubs (collectList).
 */
public class MyCollectResult2 {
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
     * One collected club.
     */
    public static class DataBean extends MyCollectResult.DataBean {
        /**
         * The only field a club adds over a collected product.
         */
        private String address;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
