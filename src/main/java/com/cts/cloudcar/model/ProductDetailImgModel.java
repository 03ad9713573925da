package com.cts.cloudcar.model;

/**
 * A product image; img_url is the path below IMG_URL.
 */
public class ProductDetailImgModel {
    private String img_url;

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
