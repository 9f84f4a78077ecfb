/*
 * Holds one product record as mutable fields: text values, a list of image strings and a nested
 * YewuBean with its own name, url, address and id fields. Each accessor only reads or writes its
 * field, and nothing is checked, parsed or defaulted, so any field left unset reads as null.
 * Fields keep their underscored names and the accessors mirror them (getFutures_time,
 * getGoods_place), so each JavaBeans property name matches its field name.
 */
package com.soltenia.uhelp.bean;

import java.util.List;

public class ProductData {
    private String area;
    private String beizhu;
    private String biaozhun;
    private String caizhi;
    private String futures_time;
    private String goods_place;
    private String guige;
    /**
     * The list reference is stored and returned as is, so a caller that changes the list returned
     * by getImgs changes this object's images too; it is null until setImgs is called.
     */
    private List<String> imgs;
    private String kucun;
    /**
     * The price is stored as a String, so no numeric format is enforced here; code that does
     * arithmetic with it must parse it and handle a null or malformed value itself.
     */
    private String price;
    private String product_name;
    private String product_url;
    private String resource_type;
    private String unit;
    /**
     * yewu is null until setYewu runs, so calling getYewu().getName() on a fresh instance throws
     * NullPointerException.
     */
    private YewuBean yewu;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }

    public String getBiaozhun() {
        return biaozhun;
    }

    public void setBiaozhun(String biaozhun) {
        this.biaozhun = biaozhun;
    }

    public String getCaizhi() {
        return caizhi;
    }

    public void setCaizhi(String caizhi) {
        this.caizhi = caizhi;
    }

    public String getFutures_time() {
        return futures_time;
    }

    public void setFutures_time(String futures_time) {
        this.futures_time = futures_time;
    }

    public String getGoods_place() {
        return goods_place;
    }

    public void setGoods_place(String goods_place) {
        this.goods_place = goods_place;
    }

    public String getGuige() {
        return guige;
    }

    public void setGuige(String guige) {
        this.guige = guige;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public String getKucun() {
        return kucun;
    }

    public void setKucun(String kucun) {
        this.kucun = kucun;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_url() {
        return product_url;
    }

    public void setProduct_url(String product_url) {
        this.product_url = product_url;
    }

    public String getResource_type() {
        return resource_type;
    }

    public void setResource_type(String resource_type) {
        this.resource_type = resource_type;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public YewuBean getYewu() {
        return yewu;
    }

    public void setYewu(YewuBean yewu) {
        this.yewu = yewu;
    }

    /**
     * Static nested type, so it can be created without a ProductData instance; it shares no state
     * with the outer object and is a different class from the YewuBean declared in SearchResData.
     */
    public static class YewuBean {
        private String name;
        private String url;
        private String address;
        private String detailed_addr;
        private String id;
        private String headimg;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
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
    }
}
