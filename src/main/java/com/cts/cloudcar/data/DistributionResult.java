/*
 * Carries the status code and the shipping methods a user can pick, each a DataBean pairing a
 * shipping id with its display name; data is null until setData is called.
 */
package com.cts.cloudcar.data;

import java.util.List;

/**
 * Shipping methods (shippingList).
 */
public class DistributionResult {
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

    public static class DataBean {
        /**
         * The id is a String, so whatever is sent back keeps the reply's exact text rather than a
         * parsed number.
         */
        private String shipping_id;
        private String shipping_name;

        public String getShipping_id() {
            return shipping_id;
        }

        public void setShipping_id(String shipping_id) {
            this.shipping_id = shipping_id;
        }

        public String getShipping_name() {
            return shipping_name;
        }

        public void setShipping_name(String shipping_name) {
            this.shipping_name = shipping_name;
        }
    }
}
