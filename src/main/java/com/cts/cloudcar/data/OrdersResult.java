/*
 * Carries a placed-order reply: a status code, message text and a list of small rows, each holding
 * one int id. To read the id, call getData().get(0).getOrder_id(), but only after checking that
 * the list is non-null and non-empty.
 */
package com.cts.cloudcar.data;

import java.util.List;

/**
 * Reply of placing an order (getOrder); data[0] holds the new order id.
 */
public class OrdersResult {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An int that reads 0 until setOrder_id runs, so a zero id cannot be told apart from a
         * missing one.
         */
        private int order_id;

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }
    }
}
