/*
 * Holds four strings, address, id, num and pid, with direct accessors; num is text, so any numeric
 * use of it needs parsing first.
 */
package com.soltenia.uhelp.bean;

public class MapObjectData {
    private String address;
    private String id;
    private String num;
    private String pid;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
