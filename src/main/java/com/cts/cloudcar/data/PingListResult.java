/*
 * Holds a comment reply: a status code, a message, and rows that each carry an author name, a time
 * and the text as strings. Nothing here filters or sorts the rows, so they keep the order in which
 * the list was built, and getData() returns that list as stored.
 */
package com.cts.cloudcar.data;

import java.util.List;

/**
 * Comments of a post (pingList): 401 data, 406 none.
 */
public class PingListResult {
    private int code;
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
     * One comment.
     */
    public static class DataBean {
        private String user_name;
        private String add_time;
        /**
         * Free text kept as given; this class applies no length limit and no escaping.
         */
        private String content;

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
