/*
 * Serializable record of sixteen string fields and one list of image strings, with direct
 * accessors and no validation. It shares several names with LockBoxData, such as guige, kucun,
 * lock_weighing and resource_type, but uses price and product_name where LockBoxData has
 * unit_price and name, and adds productname_id and type_id.
 */
package com.soltenia.uhelp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable lets an instance pass through Java serialization as long as the list
 * object held in imgs is itself serializable.
 */
public class LowerResData implements Serializable {
    private String area;
    private String beizhu;
    private String biaozhun;
    private String caizhi;
    private String futures_time;
    private String goods_place;
    private String guige;
    private String id;
    /**
     * Stored by reference; the image list is shared with whoever passed it in and may be null.
     */
    private List<String> imgs;
    private String kucun;
    private String lock_weighing;
    /**
     * A String like every other value here, so any arithmetic on it needs parsing and a fallback
     * for null or non-numeric text.
     */
    private String price;
    private String product_name;
    private String productname_id;
    /**
     * String-typed, matching LockBoxData but not LockInfoData, where the same name is an int.
     */
    private String resource_type;
    private String type_id;
    private String unit;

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getLock_weighing() {
        return lock_weighing;
    }

    public void setLock_weighing(String lock_weighing) {
        this.lock_weighing = lock_weighing;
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

    public String getProductname_id() {
        return productname_id;
    }

    public void setProductname_id(String productname_id) {
        this.productname_id = productname_id;
    }

    public String getResource_type() {
        return resource_type;
    }

    public void setResource_type(String resource_type) {
        this.resource_type = resource_type;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
