/*
 * Holds an entry of four strings and a string list plus a check flag, each read and written
 * directly.
 */
package com.soltenia.uhelp.bean;

import java.util.List;

public class MembersData {
    private String address;
    private String headimg;
    private String id;
    private String name;
    private List<String> typename;
    /**
     * Primitive boolean starting false; the flag lives on each instance, so it is lost when
     * entries are replaced by fresh objects, which start false again.
     */
    private boolean check;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getTypename() {
        return typename;
    }

    public void setTypename(List<String> typename) {
        this.typename = typename;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
