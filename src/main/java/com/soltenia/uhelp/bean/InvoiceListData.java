/*
 * Serializable record of seven string fields, each with a direct getter and setter and no
 * validation, so any field may be null or empty. Because every field is a String, an instance can
 * be written out by Java serialization as a whole.
 */
package com.soltenia.uhelp.bean;

import java.io.Serializable;

public class InvoiceListData implements Serializable {
    private String address;
    private String bank_card;
    private String bank_name;
    private String company_name;
    /**
     * Kept as a String like every other field here, so no numeric parsing or range check applies
     * to it.
     */
    private String id;
    private String number;
    private String phone;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBank_card() {
        return bank_card;
    }

    public void setBank_card(String bank_card) {
        this.bank_card = bank_card;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
