/*
 * Wraps a message reply as an int status code plus rows of title, send time and body text, all
 * kept as strings. The class only stores and returns values, so a reader checks getCode() before
 * using getData(), which may be null.
 */
package com.cts.cloudcar.data;

import java.util.List;

/**
 * Messages of one type (imsglist): 401 data, 406 none.
 */
public class MymesListResult {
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
     * One message.
     */
    public static class DataBean {
        private String title;
        /**
         * Raw time text; nothing here parses it or checks its format.
         */
        private String send_time;
        private String message;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSend_time() {
            return send_time;
        }

        public void setSend_time(String send_time) {
            this.send_time = send_time;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
