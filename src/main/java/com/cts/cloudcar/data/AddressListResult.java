/*
 * Holds the status code and the AddressModel entries of the address-list reply; getData returns
 * the same list object that was set, or null before setData.
 */
package com.cts.cloudcar.data;

import com.cts.cloudcar.model.AddressModel;

import java.util.List;

/**
 * Shipping addresses of the user (userAddresslist).
 */
public class AddressListResult {
    private int code;
    private List<AddressModel> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<AddressModel> getData() {
        return data;
    }

    public void setData(List<AddressModel> data) {
        this.data = data;
    }
}
