package com.cts.cloudcar.data;

import com.cts.cloudcar.model.HomePartsModel;

import java.util.List;

/**
 * Hot parts of the home screen (hotGoods).
 */
public class HomePartsResult {
    private List<HomePartsModel> data;

    public List<HomePartsModel> getData() {
        return data;
    }

    public void setData(List<HomePartsModel> data) {
        this.data = data;
    }
}
