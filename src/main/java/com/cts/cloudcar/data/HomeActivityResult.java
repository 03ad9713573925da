/*
 * Has no code field, unlike most replies here, so a caller can judge this reply only by data,
 * which is null until set.
 */
package com.cts.cloudcar.data;

import com.cts.cloudcar.model.HomeActivityModel;

import java.util.List;

/**
 * Activity tiles of the home screen (activityClom).
 */
public class HomeActivityResult {
    private List<HomeActivityModel> data;

    public List<HomeActivityModel> getData() {
        return data;
    }

    public void setData(List<HomeActivityModel> data) {
        this.data = data;
    }
}
