/*
 * Holds a trip list reply: a status code and rows that each give a title, an add time, a file path
 * and an aself_id, all as strings. Rows come back in the order they were set, since nothing here
 * sorts them by time.
 */
package com.cts.cloudcar.data;

import java.util.List;

/**
 * Road trip list (selfyouList).
 */
public class RoadTripListResult {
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
     * One road trip.
     */
    public static class DataBean {
        private String title;
        private String add_time;
        /**
         * Stored exactly as given, with no check on whether the path is full or relative.
         */
        private String file_url;
        /**
         * Kept as a String, so it passes on as text with no conversion; an empty value is not
         * rejected.
         */
        private String aself_id;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getFile_url() {
            return file_url;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }

        public String getAself_id() {
            return aself_id;
        }

        public void setAself_id(String aself_id) {
            this.aself_id = aself_id;
        }
    }
}
