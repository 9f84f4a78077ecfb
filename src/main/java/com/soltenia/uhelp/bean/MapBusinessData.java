/*
 * Flat holder for string profile-style fields, two int flags and a list of strings, each with a
 * direct getter and setter that adds no checks.
 */
package com.soltenia.uhelp.bean;

import java.util.List;

/**
 * Has the same fields as InventoryData.YewuBean minus url and plus is_salesman, yet the two are
 * unrelated types, so values must be copied field by field between them.
 */
public class MapBusinessData {
    private String address;
    private String card_status;
    private String detailed_addr;
    private String headimg;
    private String id;
    /**
     * is_login and is_salesman are primitive ints, so both read 0 until set and an absent value
     * cannot be told apart from an explicit 0.
     */
    private int is_login;
    private int is_salesman;
    private String name;
    private String phonenum;
    /**
     * Shared by reference with the caller; null if never set.
     */
    private List<String> typename;
    private String vip_type;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCard_status() {
        return card_status;
    }

    public void setCard_status(String card_status) {
        this.card_status = card_status;
    }

    public String getDetailed_addr() {
        return detailed_addr;
    }

    public void setDetailed_addr(String detailed_addr) {
        this.detailed_addr = detailed_addr;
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

    public int getIs_login() {
        return is_login;
    }

    public void setIs_login(int is_login) {
        this.is_login = is_login;
    }

    public int getIs_salesman() {
        return is_salesman;
    }

    public void setIs_salesman(int is_salesman) {
        this.is_salesman = is_salesman;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhonenum() {
        return phonenum;
    }

    public void setPhonenum(String phonenum) {
        this.phonenum = phonenum;
    }

    public List<String> getTypename() {
        return typename;
    }

    public void setTypename(List<String> typename) {
        this.typename = typename;
    }

    public String getVip_type() {
        return vip_type;
    }

    public void setVip_type(String vip_type) {
        this.vip_type = vip_type;
    }
}
