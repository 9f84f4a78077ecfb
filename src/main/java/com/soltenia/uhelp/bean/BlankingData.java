/*
 * Holds description, id, toll, two string lists (images and images_s), a nested YewuBean and a
 * check flag, each reached through a plain getter and setter with no validation or copying. The
 * check flag starts false because nothing here sets it. YewuBean is a static nested class, so it
 * is built on its own and then attached with setYewu.
 */
package com.soltenia.uhelp.bean;

import java.util.List;

public class BlankingData {
    private String description;
    private String id;
    /**
     * getImages and getImages_s return the same List objects that were set, so a caller that adds
     * or removes entries changes this bean's lists. Both are null until their setters are called.
     */
    private List<String> images;
    private List<String> images_s;
    private String toll;
    private YewuBean yewu;
    /**
     * Defaults to false, and only setCheck changes it; nothing in this class ties it to the other
     * fields.
     */
    private boolean check;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<String> getImages_s() {
        return images_s;
    }

    public void setImages_s(List<String> images_s) {
        this.images_s = images_s;
    }

    public String getToll() {
        return toll;
    }

    public void setToll(String toll) {
        this.toll = toll;
    }

    public YewuBean getYewu() {
        return yewu;
    }

    public void setYewu(YewuBean yewu) {
        this.yewu = yewu;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * Static nested holder for id, name, headimg, phonenum, address and detailed_addr strings, all
     * null until set. It keeps no reference to an enclosing BlankingData.
     */
    public static class YewuBean {
        private String id;
        private String name;
        private String headimg;
        private String phonenum;
        private String address;
        private String detailed_addr;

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

        public String getPhonenum() {
            return phonenum;
        }

        public void setPhonenum(String phonenum) {
            this.phonenum = phonenum;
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
    }
}
