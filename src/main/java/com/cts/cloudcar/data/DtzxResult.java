/*
 * Carries the status code and the posts or articles of one list reply, each a DataBean. Only
 * DataBean is Serializable, not this outer class, so single entries can be handed to another
 * screen but the whole result cannot.
 */
package com.cts.cloudcar.data;

import java.io.Serializable;
import java.util.List;

/**
 * Posts (cat_id 1) or news (cat_id 2) list (articleCatlist): 401 data, 406 none.
 */
public class DtzxResult {
    /**
     * Per the class comment, only 401 comes with data; on 406 data may be null, so check it before
     * iterating.
     */
    private int code;
    /**
     * Null until setData is called; getData returns this same list, so changes through it change
     * the result.
     */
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
     * One post or article; Serializable because it travels to the detail screen as an extra.
     */
    public static class DataBean implements Serializable {
        /**
         * Every field is a String, and String is serializable; a new field of a non-serializable
         * type would make writing this bean as an extra throw NotSerializableException.
         */
        private String article_id;
        private String title;
        private String click;
        private String file_url;
        private String user_name;
        /**
         * Kept as the reply's text, not as a Date, so any formatting or sorting by time needs
         * parsing first.
         */
        private String add_time;
        private String content;
        /**
         * Kept as given by the reply; whether it is a full address or a relative path is not fixed
         * by this class.
         */
        private String headimg;
        private String zan;
        private String ping;

        public String getArticle_id() {
            return article_id;
        }

        public void setArticle_id(String article_id) {
            this.article_id = article_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getClick() {
            return click;
        }

        public void setClick(String click) {
            this.click = click;
        }

        public String getFile_url() {
            return file_url;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }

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

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getZan() {
            return zan;
        }

        public void setZan(String zan) {
            this.zan = zan;
        }

        public String getPing() {
            return ping;
        }

        public void setPing(String ping) {
            this.ping = ping;
        }
    }
}
