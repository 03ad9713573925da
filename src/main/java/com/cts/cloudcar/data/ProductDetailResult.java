/*
 * Bundles a status code and message with a list of ProductDetailModel entries. Although the reply
 * is typed as a list, a reader takes get(0), and only after checking that the list is non-null and
 * non-empty. getData returns the stored list without copying.
 */
package com.cts.cloudcar.data;

import com.cts.cloudcar.model.ProductDetailModel;

import java.util.List;

/**
 * Product details (goodsDetail); data[0] is the product.
 */
public class ProductDetailResult {
    private int code;
    private String message;
    private List<ProductDetailModel> data;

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

    public List<ProductDetailModel> getData() {
        return data;
    }

    public void setData(List<ProductDetailModel> data) {
        this.data = data;
    }
}
