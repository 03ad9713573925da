/*
 * Holds the id and name of one service offered by a club, as plain text with an unchecked getter
 * and setter for each.
 */
package com.cts.cloudcar.model;

/**
 * A service a club offers.
 */
public class MerchantServeModel {
    private String goods_id;
    private String goods_name;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }
}
