/*
 * Holds count, dimension, id, location, longX, name and pid, all as Strings with plain getters and
 * setters and no checks. Because every value is text, numeric use of any field needs parsing by
 * the caller, and a non-numeric string fails at that parse rather than when set. pid and id are
 * separate strings, and nothing here links one record to another.
 */
package com.soltenia.uhelp.bean;

public class FindProvinceData {
    private String count;
    private String dimension;
    private String id;
    private String location;
    private String longX;
    private String name;
    private String pid;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getDimension() {
        return dimension;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLongX() {
        return longX;
    }

    public void setLongX(String longX) {
        this.longX = longX;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
