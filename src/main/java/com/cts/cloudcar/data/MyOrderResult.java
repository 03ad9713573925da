/*
 * Carries the status code and the user's orders, each a DataBean with its goods lines. A list
 * screen flattens one order into several rows by cloning the bean and setting itemType and
 * proposition on each copy; the copies share the goods list.
 */
package com.cts.cloudcar.data;

import java.util.List;

/**
 * Orders of the user (orderList).
 */
public class MyOrderResult {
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
     * One order. The list screens copy it into rows: itemType 0 title, 1 goods line (proposition
     * is the index into orderGoods), 2 total. itemType and proposition are not server keys.
     */
    public static class DataBean implements Cloneable {
        private String order_id;
        private String order_sn;
        private String add_time;
        private String order_amount;
        private List<OrderGoodsBean> orderGoods;
        /**
         * Defaults to 0, so a bean whose setItemType was never called counts as a title row.
         */
        private int itemType;
        /**
         * Only meaningful on goods rows; an order with 2 goods yields 4 rows: title, goods with
         * proposition 0, goods with proposition 1, and total.
         */
        private int proposition;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public List<OrderGoodsBean> getOrderGoods() {
            return orderGoods;
        }

        public void setOrderGoods(List<OrderGoodsBean> orderGoods) {
            this.orderGoods = orderGoods;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public int getProposition() {
            return proposition;
        }

        public void setProposition(int proposition) {
            this.proposition = proposition;
        }

        /**
         * Shallow copy: the copy shares orderGoods with this bean.
         */
        @Override
        public Object clone() {
            // super.clone copies each field one by one: the two ints become independent in the
            // copy, so setting itemType on a copy leaves the source unchanged.
            try {
                return super.clone();
            } catch (CloneNotSupportedException e) {
                // Unreachable because the class implements Cloneable; wrapping the exception keeps
                // clone free of a checked throws clause.
                throw new AssertionError(e);
            }
        }

        /**
         * One goods line of an order.
         */
        public static class OrderGoodsBean {
            private String goods_img;
            private String goods_name;
            /**
             * Price and number are Strings, so any multiplication needs both parsed, and blank or
             * non-numeric text would then throw.
             */
            private String goods_price;
            private String goods_number;

            public String getGoods_img() {
                return goods_img;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public String getGoods_number() {
                return goods_number;
            }

            public void setGoods_number(String goods_number) {
                this.goods_number = goods_number;
            }
        }
    }
}
