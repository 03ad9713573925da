/*
 * Carries the status code and a list of MerchantDetailModel entries for the club details reply;
 * callers need a non-empty list before reading its first item.
 */
package com.cts.cloudcar.data;

import com.cts.cloudcar.model.MerchantDetailModel;

import java.util.List;

/**
 * Club details (businessDetails); data[0] is the club.
 */
public class MerchantDetailResult {
    private int code;
    private List<MerchantDetailModel> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<MerchantDetailModel> getData() {
        return data;
    }

    public void setData(List<MerchantDetailModel> data) {
        this.data = data;
    }
}
