/*
 * Holds a transfer detail reply as a status code and a list of rows. Each row gives an avatar
 * path, a user name, an amount, a description and a time, all as strings. Nothing here limits the
 * list to one row, so readers check that it is non-null and non-empty before taking the first. A
 * detail row carries user_name, which a ZzjlResult list row lacks.
 */
package com.cts.cloudcar.data;

import java.util.List;

/**
 * One transfer record (accInfo); only data[0] is read.
 */
public class ZzjlDetailResult {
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
         * The path is stored unchanged; nothing here makes it absolute.
         */
        private String headimg;
        private String user_name;
        /**
         * The amount is text, so any sign or decimal part is kept exactly as given and must be
         * parsed before any arithmetic.
         */
        private String user_money;
        private String change_desc;
        /**
         * Raw time text, neither parsed nor validated.
         */
        private String change_time;

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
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

        public String getChange_time() {
            return change_time;
        }

        public void setChange_time(String change_time) {
            this.change_time = change_time;
        }
    }
}
