/*
 * Holds one product's id, name, prices, image and collection flag; being Serializable lets the
 * whole object travel inside an Intent extra between screens.
 */
package com.cts.cloudcar.model;

import java.io.Serializable;

/**
 * A product; passed to the order screen as the "detail" extra.
 */
public class ProductDetailModel implements Serializable {
    private String goods_id;
    private String goods_name;
    /**
     * A number as text; the order screen parses it.
     */
    private String shop_price;
    private String market_price;
    /**
     * 1 when the user has collected it.
     */
    private int is_collection;
    private String goods_img;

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

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public int getIs_collection() {
        return is_collection;
    }

    /**
     * Any int is accepted; only the value 1 carries a meaning, and no other value is checked or
     * rejected here.
     */
    public void setIs_collection(int is_collection) {
        this.is_collection = is_collection;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }
}
