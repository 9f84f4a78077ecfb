/*
 * Mutable holder for a city choice: id, name and province strings, each null until its setter
 * runs.
 */
package com.soltenia.uhelp.event;

public class SelectCityEvent {
    private String id;
    private String name;
    private String province;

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

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
