/*
 * Holds the areas, images and typeNames string lists, the end_time, id and miaoshu strings, and a
 * list of BaojiaBean entries, each pairing an int bao with a name. Every getter hands back the
 * stored object unchanged, so the lists are shared with the caller, not copied. This BaojiaBean is
 * a different type from EnquiryInfoData.BaojiaBeanX.BaojiaBean, so a value of one cannot be
 * assigned to the other.
 */
package com.soltenia.uhelp.bean;

import java.util.List;

public class EnquiryData {
    private List<String> areas;
    private List<BaojiaBean> baojia;
    private String end_time;
    private String id;
    private List<String> images;
    private String miaoshu;
    private List<String> typeNames;

    public List<String> getAreas() {
        return areas;
    }

    public void setAreas(List<String> areas) {
        this.areas = areas;
    }

    public List<BaojiaBean> getBaojia() {
        return baojia;
    }

    public void setBaojia(List<BaojiaBean> baojia) {
        this.baojia = baojia;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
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

    public String getMiaoshu() {
        return miaoshu;
    }

    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }

    public List<String> getTypeNames() {
        return typeNames;
    }

    public void setTypeNames(List<String> typeNames) {
        this.typeNames = typeNames;
    }

    public static class BaojiaBean {
        /**
         * An int, so an entry whose bao was never set reads 0, the same as one set explicitly to
         * 0.
         */
        private int bao;
        private String name;

        public int getBao() {
            return bao;
        }

        public void setBao(int bao) {
            this.bao = bao;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
