/*
 * Holds the code and name of one home-screen activity tile as plain text, with an unchecked getter
 * and setter for each field.
 */
package com.cts.cloudcar.model;

/**
 * An activity tile of the home screen.
 */
public class HomeActivityModel {
    private String ad_code;
    private String ad_name;

    public String getAd_code() {
        return ad_code;
    }

    public void setAd_code(String ad_code) {
        this.ad_code = ad_code;
    }

    public String getAd_name() {
        return ad_name;
    }

    public void setAd_name(String ad_name) {
        this.ad_name = ad_name;
    }
}
