/*
 * Carries the status code and the services one club offers as MerchantServeModel entries; data
 * stays null until setData is called.
 */
package com.cts.cloudcar.data;

import com.cts.cloudcar.model.MerchantServeModel;

import java.util.List;

/**
 * Services of one club (businessSlist).
 */
public class MerchantServeResult {
    private int code;
    private List<MerchantServeModel> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<MerchantServeModel> getData() {
        return data;
    }

    public void setData(List<MerchantServeModel> data) {
        this.data = data;
    }
}
