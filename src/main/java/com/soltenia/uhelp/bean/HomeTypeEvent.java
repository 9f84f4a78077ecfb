package com.soltenia.uhelp.bean;

/**
 * Carries filter choices, and every field is null until set. The fields are package-private, so
 * classes in this package can bypass the setters.
 */
public class HomeTypeEvent {

    String areaId;
    String tid;
    String cityName;
    String productnameId;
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
