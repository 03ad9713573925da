/*
 * Models a two-level category tree. The reply list holds main categories, each with an id, a name
 * and its own list of ChildBean sub categories. A reader walks getData() for the first level and
 * getChild() on each entry for the second. Nothing here links a child back to its parent or checks
 * that ids are unique.
 */
package com.cts.cloudcar.data;

import java.util.List;

/**
 * Parts categories (goodsTypel): main categories with their children.
 */
public class PartsSortResult {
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
     * A main category.
     */
    public static class DataBean {
        /**
         * Ids are strings at both levels, so matching a category by id is a text comparison with
         * equals.
         */
        private String cat_id;
        private String cat_name;
        /**
         * Null until setChild runs and returned without copying; a main category with no children
         * may carry null or an empty list, so callers must handle both.
         */
        private List<ChildBean> child;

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

        public List<ChildBean> getChild() {
            return child;
        }

        public void setChild(List<ChildBean> child) {
            this.child = child;
        }

        /**
         * A sub category.
         */
        public static class ChildBean {
            /**
             * Has the same two fields as the main level but no child list of its own, so the tree
             * stops at two levels.
             */
            private String cat_id;
            private String cat_name;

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
        }
    }
}
