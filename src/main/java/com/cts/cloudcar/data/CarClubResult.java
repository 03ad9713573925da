/*
 * Carries the status code and the clubs a user can bind, each a DataBean with a supplier id and
 * name. Both setters store references only, so data stays null until setData is called.
 */
package com.cts.cloudcar.data;

import java.util.List;

/**
 * Clubs to bind (carClublist): 401 data, 406 none.
 */
public class CarClubResult {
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
     * One club.
     */
    public static class DataBean {
        /**
         * The id is held as a String, not a number, so it keeps the exact text of the reply,
         * leading zeros included.
         */
        private String supplier_id;
        private String supplier_name;

        public String getSupplier_id() {
            return supplier_id;
        }

        public void setSupplier_id(String supplier_id) {
            this.supplier_id = supplier_id;
        }

        public String getSupplier_name() {
            return supplier_name;
        }

        public void setSupplier_name(String supplier_name) {
            this.supplier_name = supplier_name;
        }
    }
}
