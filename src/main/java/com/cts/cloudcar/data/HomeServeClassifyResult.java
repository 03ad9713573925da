/*
 * Carries the status code and the home-screen service slots, each a DataBean with id, name, image,
 * position and help phone. All slot fields are Strings, so what a tap does hinges on the text held
 * in postion.
 */
package com.cts.cloudcar.data;

import java.util.List;

/**
 * Service categories of the home screen (topPageserver).
 */
public class HomeServeClassifyResult {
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
     * One service slot; postion "1" dials helpPhone, "2" is not open yet, others open the club tab.
     */
    public static class DataBean {
        private String cat_id;
        private String cat_name;
        private String type_img;
        /**
         * A String, so the values "1" and "2" named above are text and must be compared with
         * equals, not as ints.
         */
        private String postion;
        /**
         * Only read for the dial slot; for other slots it may be null or empty.
         */
        private String helpPhone;

        public String getCat_id() {
            return cat_id;
        }

        public void setCat_id(String cat_id) {
            this.cat_id = cat_id;
        }

        public String getCat_name() {
            return cat_name;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
        }

        public String getType_img() {
            return type_img;
        }

        public void setType_img(String type_img) {
            this.type_img = type_img;
        }

        public String getPostion() {
            return postion;
        }

        public void setPostion(String postion) {
            this.postion = postion;
        }

        public String getHelpPhone() {
            return helpPhone;
        }

        public void setHelpPhone(String helpPhone) {
            this.helpPhone = helpPhone;
        }
    }
}
