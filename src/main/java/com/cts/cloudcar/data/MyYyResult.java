/*
 * Holds one reply as an int status code plus a list of booking rows, each row a bean of plain
 * String fields with one getter and one setter per field. Nothing is checked, converted or
 * defaulted here: every field stays null or zero until its setter runs. A reader checks getCode()
 * and then walks getData(), reading each row's strings exactly as they were set.
 */
package com.cts.cloudcar.data;

import java.util.List;

/**
 * Bookings of the user (serveryueList).
 */
public class MyYyResult {
    /**
     * An unset int field reads 0, so a reply that never set the code shows 0 rather than any real
     * status.
     */
    private int code;
    /**
     * Null until setData runs; getData returns this same list, not a copy, so a caller that edits
     * it changes this object.
     */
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
     * One booking; pay_status "0" means unpaid.
     */
    public static class DataBean {
        private String logo;
        private String name;
        private String add_time;
        private String business_img;
        private String business_name;
        private String goods_name;
        private String shipping_time;
        /**
         * The price is kept as text, so a caller must parse it before doing any arithmetic with
         * it.
         */
        private String goods_price;
        /**
         * The order id is a String here, but OrdersResult.DataBean holds it as an int, so passing
         * an id between the two needs a conversion.
         */
        private String order_id;
        private String pay_status;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getBusiness_img() {
            return business_img;
        }

        public void setBusiness_img(String business_img) {
            this.business_img = business_img;
        }

        public String getBusiness_name() {
            return business_name;
        }

        public void setBusiness_name(String business_name) {
            this.business_name = business_name;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getShipping_time() {
            return shipping_time;
        }

        public void setShipping_time(String shipping_time) {
            this.shipping_time = shipping_time;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getPay_status() {
            return pay_status;
        }

        public void setPay_status(String pay_status) {
            this.pay_status = pay_status;
        }
    }
}
