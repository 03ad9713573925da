/*
 * Wraps the reply shared by club list and club search, a status code plus ClubRegionModel entries;
 * since both calls use this type, changing it affects both.
 */
package com.cts.cloudcar.data;

import com.cts.cloudcar.model.ClubRegionModel;

import java.util.List;

/**
 * Club list and club search (serverList, searchFgoods).
 */
public class ClubRegionResult {
    private int code;
    private List<ClubRegionModel> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ClubRegionModel> getData() {
        return data;
    }

    public void setData(List<ClubRegionModel> data) {
        this.data = data;
    }
}
