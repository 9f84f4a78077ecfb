/*
 * Holds five string values, each null until its setter runs, behind plain getters and setters that
 * neither validate nor transform anything. ProductEvent declares the same five fields and
 * accessors, so the two types carry identical data and differ only by type.
 */
package com.soltenia.uhelp.event;

public class InventorEvent {
    String productnameId;
    String areaId;
    String cityName;
    String tid;
    String reorder;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getReorder() {
        return reorder;
    }

    public void setReorder(String reorder) {
        this.reorder = reorder;
    }

    public String getProductnameId() {
        return productnameId;
    }

    public void setProductnameId(String productnameId) {
        this.productnameId = productnameId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}
