/*
 * Carries the status code, a server message and the pending friend requests, each a DataBean
 * naming the sender. When code is not 401, message is what explains the failure.
 */
package com.cts.cloudcar.data;

import java.util.List;

/**
 * Friend requests (friendMsg): 401 data, else message.
 */
public class MesFriendsResult {
    private int code;
    private String message;
    /**
     * Null or empty when there are no requests, so check it before building rows.
     */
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
     * One friend request.
     */
    public static class DataBean {
        private String user_name;
        /**
         * The id is what identifies the sender; user_name is display text only.
         */
        private String user_id;

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
