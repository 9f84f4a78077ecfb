/*
 * Flat holder for sixteen string fields plus one boolean check flag, all with direct accessors.
 * Every value except check is a String, so a caller that needs a number from amount or unit_price
 * has to parse it and deal with null or non-numeric text itself. The check flag is the only field
 * that is not null by default.
 */
package com.soltenia.uhelp.bean;

public class LockBoxData {
    private String amount;
    private String area;
    private String biaozhun;
    private String caizhi;
    private String futures_time;
    private String goods_place;
    private String guige;
    private String id;
    private String kucun;
    private String lock_remarks;
    private String lock_weighing;
    private String name;
    private String product_url;
    /**
     * A String here, while LockInfoData holds a field of the same name as an int, so values moving
     * between the two need conversion.
     */
    private String resource_type;
    private String unit;
    private String unit_price;
    /**
     * Primitive boolean that starts false; isCheck and setCheck only read and write it, so
     * changing the flag on one instance never affects another.
     */
    private boolean check;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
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

    public String getLock_remarks() {
        return lock_remarks;
    }

    public void setLock_remarks(String lock_remarks) {
        this.lock_remarks = lock_remarks;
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

    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
