/*
 * Mutable holder of eighteen string fields and one int, each behind a getter and setter that store
 * and return the value unchanged. Many field names match those of SubmitLockData, but neither
 * class copies values into the other.
 */
package com.soltenia.uhelp.bean;

public class WebLockData {
    private String area;
    private String beizhu;
    private String biaozhun;
    private String caizhi;
    /**
     * A raw string, with no date format enforced.
     */
    private String futures_time;
    private String goods_place;
    private String guige;
    /**
     * Kept as a plain string; no image is loaded or checked here.
     */
    private String headimg;
    private String id;
    private String kucun;
    private String lock_weighing;
    private String name;
    private String phone;
    /**
     * The price stays text and the unit is a separate field, so nothing here ties a number to its
     * unit or checks either one.
     */
    private String price;
    private String product_name;
    private String product_url;
    /**
     * As in SubmitLockData, this is an int that reads 0 until set, while every String field reads
     * null.
     */
    private int resource_type;
    private String unit;
    /**
     * Named in camel case, unlike the snake_case names around it; its accessors follow that
     * spelling as getYewuId and setYewuId.
     */
    private String yewuId;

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

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKucun() {
        return kucun;
    }

    public void setKucun(String kucun) {
        this.kucun = kucun;
    }

    public String getLock_weighing() {
        return lock_weighing;
    }

    public void setLock_weighing(String lock_weighing) {
        this.lock_weighing = lock_weighing;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public int getResource_type() {
        return resource_type;
    }

    public void setResource_type(int resource_type) {
        this.resource_type = resource_type;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getYewuId() {
        return yewuId;
    }

    public void setYewuId(String yewuId) {
        this.yewuId = yewuId;
    }
}
