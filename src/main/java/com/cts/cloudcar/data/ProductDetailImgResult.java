/*
 * Bundles a status code and message with a list of ProductDetailImgModel entries. The class only
 * stores and returns values. The list is null until setData runs, and getData returns it without
 * copying, so the reader must handle an empty image set.
 */
package com.cts.cloudcar.data;

import com.cts.cloudcar.model.ProductDetailImgModel;

import java.util.List;

/**
 * Banner images of a product (goodslunImg).
 */
public class ProductDetailImgResult {
    private int code;
    private String message;
    private List<ProductDetailImgModel> data;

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

    public List<ProductDetailImgModel> getData() {
        return data;
    }

    public void setData(List<ProductDetailImgModel> data) {
        this.data = data;
    }
}
