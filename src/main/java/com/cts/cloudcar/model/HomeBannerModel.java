package com.cts.cloudcar.model;

/**
 * A banner or ad image; ad_code is the path below IMG_URL.
 */
public class HomeBannerModel {
    private String ad_code;

    public String getAd_code() {
        return ad_code;
    }

    public void setAd_code(String ad_code) {
        this.ad_code = ad_code;
    }
}
