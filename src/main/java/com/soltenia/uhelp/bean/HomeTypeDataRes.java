/*
 * Plain data holder: an outer object with two strings and one nested YewuBean, which holds a flat
 * set of profile-style strings, an int flag and a list of strings. There is no logic; each
 * accessor reads or writes one field directly, so objects are filled and read field by field with
 * no required call order. Nothing is validated or defaulted beyond Java's own defaults.
 */
package com.soltenia.uhelp.bean;

import java.util.List;

public class HomeTypeDataRes {
    private String lasttime;
    private String state;
    /**
     * Null until setYewu is called, so readers of getYewu must handle a missing nested object
     * before reaching any of its fields.
     */
    private YewuBean yewu;

    public String getLasttime() {
        return lasttime;
    }

    public void setLasttime(String lasttime) {
        this.lasttime = lasttime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public YewuBean getYewu() {
        return yewu;
    }

    public void setYewu(YewuBean yewu) {
        this.yewu = yewu;
    }

    /**
     * Static nested class, so it can be created without an outer HomeTypeDataRes instance;
     * InventoryData declares its own YewuBean with an overlapping but different field set, and the
     * two types cannot be assigned to each other.
     */
    public static class YewuBean {
        private String phonenum;
        /**
         * Primitive int, so an unset value reads as 0 rather than null and cannot be told apart
         * from an explicit 0.
         */
        private int is_login;
        private String id;
        private String name;
        private String headimg;
        private String card_status;
        private String address;
        private String detailed_addr;
        private String url;
        private String signature;
        /**
         * Held by reference: setTypename stores the caller's list as is and getTypename returns
         * that same list, so later changes through either side show up in both.
         */
        private List<String> typename;

        public String getPhonenum() {
            return phonenum;
        }

        public void setPhonenum(String phonenum) {
            this.phonenum = phonenum;
        }

        public int getIs_login() {
            return is_login;
        }

        public void setIs_login(int is_login) {
            this.is_login = is_login;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getCard_status() {
            return card_status;
        }

        public void setCard_status(String card_status) {
            this.card_status = card_status;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDetailed_addr() {
            return detailed_addr;
        }

        public void setDetailed_addr(String detailed_addr) {
            this.detailed_addr = detailed_addr;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public List<String> getTypename() {
            return typename;
        }

        public void setTypename(List<String> typename) {
            this.typename = typename;
        }
    }
}
