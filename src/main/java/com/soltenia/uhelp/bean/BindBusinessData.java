/*
 * Models one group of entries: the group's typename and a detail list. Each detail item holds
 * headimg, name, productname, its own typename, yewu_id and inventor_id. Gson fills both levels by
 * matching field names to JSON keys. When the detail key is absent, getDetail returns null rather
 * than an empty list, so callers must check before iterating.
 */
package com.soltenia.uhelp.bean;

import java.util.List;

public class BindBusinessData {
    private List<DetailBean> detail;
    private String typename;

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    /**
     * Static so that Gson can create it without an outer BindBusinessData instance. Its typename
     * is a separate field from the group's, so the two can hold different values.
     */
    public static class DetailBean {
        private String headimg;
        private String name;
        private String productname;
        private String typename;
        private String yewu_id;
        private String inventor_id;

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public String getYewu_id() {
            return yewu_id;
        }

        public void setYewu_id(String yewu_id) {
            this.yewu_id = yewu_id;
        }

        public String getInventor_id() {
            return inventor_id;
        }

        public void setInventor_id(String inventor_id) {
            this.inventor_id = inventor_id;
        }
    }
}
