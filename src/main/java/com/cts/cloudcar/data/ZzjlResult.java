/*
 * Holds the transfer record list: a status code plus rows of record id, time, amount, description
 * and avatar path, all strings. Compared with a ZzjlDetailResult row, a list row has jilu_id but
 * no user_name, so a row from this list cannot show a name on its own.
 */
package com.cts.cloudcar.data;

import java.util.List;

/**
 * Transfer records (accjilu).
 */
public class ZzjlResult {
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
     * One transfer.
     */
    public static class DataBean {
        /**
         * A String id that passes on as text without conversion; null or empty values are not
         * rejected here.
         */
        private String jilu_id;
        private String change_time;
        /**
         * The amount is held in the same text form as the detail row's user_money, so the two
         * compare equal only if they are formatted alike.
         */
        private String user_money;
        private String change_desc;
        private String headimg;

        public String getJilu_id() {
            return jilu_id;
        }

        public void setJilu_id(String jilu_id) {
            this.jilu_id = jilu_id;
        }

        public String getChange_time() {
            return change_time;
        }

        public void setChange_time(String change_time) {
            this.change_time = change_time;
        }

        public String getUser_money() {
            return user_money;
        }

        public void setUser_money(String user_money) {
            this.user_money = user_money;
        }

        public String getChange_desc() {
            return change_desc;
        }

        public void setChange_desc(String change_desc) {
            this.change_desc = change_desc;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }
    }
}
