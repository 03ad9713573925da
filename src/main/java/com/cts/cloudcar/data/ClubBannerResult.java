/*
 * Wraps the banner reply: a status code, a message string and a list of DataBean entries, each
 * holding one image path. The setters store references only, so a null list or path passes through
 * unchanged.
 */
package com.cts.cloudcar.data;

import java.util.List;

/**
 * Club banner images (businessLun).
 */
public class ClubBannerResult {
    private int code;
    /**
     * Text from the reply that accompanies code.
     */
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * ad_code is the image path below IMG_URL.
     */
    public static class DataBean {
        /**
         * Relative, so it must be joined to the base before an image can load from it.
         */
        private String ad_code;

        public String getAd_code() {
            return ad_code;
        }

        public void setAd_code(String ad_code) {
            this.ad_code = ad_code;
        }
    }
}
