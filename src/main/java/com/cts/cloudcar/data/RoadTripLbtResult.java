package com.cts.cloudcar.data;

import java.util.List;

/**
 * Banner pages of the road trip screen (selfimg).
 */
public class RoadTripLbtResult {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One banner page; ad_code is the image path.
     */
    public static class DataBean {
        private String ad_code;

        public String getAd_code() {
            return ad_code;
        }

        public void setAd_code(String ad_code) {
            this.ad_code = ad_code;
        }
    }
}
