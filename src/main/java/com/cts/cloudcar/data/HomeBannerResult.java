/*
 * Carries the status code and the home-screen banner images as HomeBannerModel entries, the same
 * model the ad list uses; data is null until setData is called.
 */
package com.cts.cloudcar.data;

import com.cts.cloudcar.model.HomeBannerModel;

import java.util.List;

/**
 * Banner images of the home screen (bannerList).
 */
public class HomeBannerResult {
    private int code;
    private List<HomeBannerModel> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<HomeBannerModel> getData() {
        return data;
    }

    public void setData(List<HomeBannerModel> data) {
        this.data = data;
    }
}
