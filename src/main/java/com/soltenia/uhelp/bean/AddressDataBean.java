/*
 * Holds one delivery address as parsed from JSON, with field names equal to the server's keys so
 * that Gson fills them directly. It is Serializable so a whole address can be put in an Intent or
 * Bundle; since all five fields are String, it serializes with no extra work. Every value, id
 * included, stays a string, so no number parsing happens.
 */
package com.soltenia.uhelp.bean;

import java.io.Serializable;

public class AddressDataBean implements Serializable {
    private String detailed_address;
    private String id;
    private String receiving_address;
    private String receiving_name;
    private String receiving_phone;

    public String getDetailed_address() {
        return detailed_address;
    }

    public void setDetailed_address(String detailed_address) {
        this.detailed_address = detailed_address;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReceiving_address() {
        return receiving_address;
    }

    public void setReceiving_address(String receiving_address) {
        this.receiving_address = receiving_address;
    }

    public String getReceiving_name() {
        return receiving_name;
    }

    public void setReceiving_name(String receiving_name) {
        this.receiving_name = receiving_name;
    }

    public String getReceiving_phone() {
        return receiving_phone;
    }

    public void setReceiving_phone(String receiving_phone) {
        this.receiving_phone = receiving_phone;
    }
}
