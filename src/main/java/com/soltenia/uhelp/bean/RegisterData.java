/*
 * Collects address, detailed_addr, code, name, password, phone and a list of tids, each with a
 * plain accessor pair and no validation, so any field never set reads as null.
 */
package com.soltenia.uhelp.bean;

import java.util.List;

public class RegisterData {
    private String address;
    private String code;
    private String detailed_addr;
    private String name;
    private String password;
    private String phone;
    /**
     * tids is stored by reference and returned as the same list, so later changes by the caller
     * show up here; it is null until setTids runs.
     */
    private List<String> tids;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDetailed_addr() {
        return detailed_addr;
    }

    public void setDetailed_addr(String detailed_addr) {
        this.detailed_addr = detailed_addr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<String> getTids() {
        return tids;
    }

    public void setTids(List<String> tids) {
        this.tids = tids;
    }
}
