/*
 * Holds a trip detail reply as a status code plus a list of rows. Each row has five String fields
 * grouped by prefix: m_title with m_content, l_title with l_url, and z_content on its own. No
 * checking happens here, so a reader must guard against a null or empty list before taking the
 * first row.
 */
package com.cts.cloudcar.data;

import java.util.List;

/**
 * Road trip detail (selfyouInfo); only data[0] is read.
 */
public class RoadTripDetailResult {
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
     * Road trip detail: destination, content, route and notes.
     */
    public static class DataBean {
        private String m_title;
        private String m_content;
        private String l_title;
        /**
         * Kept as plain text; nothing here checks that it is well formed or resolves it against a
         * base path.
         */
        private String l_url;
        /**
         * Has no title field beside it, unlike the m_ and l_ pairs.
         */
        private String z_content;

        public String getM_title() {
            return m_title;
        }

        public void setM_title(String m_title) {
            this.m_title = m_title;
        }

        public String getM_content() {
            return m_content;
        }

        public void setM_content(String m_content) {
            this.m_content = m_content;
        }

        public String getL_title() {
            return l_title;
        }

        public void setL_title(String l_title) {
            this.l_title = l_title;
        }

        public String getL_url() {
            return l_url;
        }

        public void setL_url(String l_url) {
            this.l_url = l_url;
        }

        public String getZ_content() {
            return z_content;
        }

        public void setZ_content(String z_content) {
            this.z_content = z_content;
        }
    }
}
