/*
 * Mutable holder of one record: two address strings, a description, an id, two image lists, a
 * nested YewuBean and a boolean check flag. Setters store what they are given and getters hand it
 * straight back, so the lists and the nested bean are shared by reference with the caller rather
 * than copied.
 */
package com.soltenia.uhelp.bean;

import java.util.List;

public class TranSportData {
    private String departure_address;
    private String description;
    private String id;
    /**
     * Nothing keeps images and images_s the same length or in matching order.
     */
    private List<String> images;
    private List<String> images_s;
    private String receiving_address;
    private YewuBean yewu;
    private boolean check;

    public String getDeparture_address() {
        return departure_address;
    }

    public void setDeparture_address(String departure_address) {
        this.departure_address = departure_address;
    }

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

    /**
     * Returns the stored list itself, so changes made through it alter this object; it is null if
     * setImages was never called.
     */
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

    public String getReceiving_address() {
        return receiving_address;
    }

    public void setReceiving_address(String receiving_address) {
        this.receiving_address = receiving_address;
    }

    public YewuBean getYewu() {
        return yewu;
    }

    public void setYewu(YewuBean yewu) {
        this.yewu = yewu;
    }

    /**
     * A primitive flag, so it reads false until set and is never null, unlike every other field.
     */
    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * A static nested class, so it can be built on its own without an outer instance; its four
     * fields are plain strings.
     */
    public static class YewuBean {
        private String name;
        private String id;
        private String headimg;
        private String phonenum;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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
    }
}
