/*
 * Holds one bank account entry from the server, with field names equal to the JSON keys so that
 * Gson fills them directly. It is Serializable so an entry can be passed in an Intent or Bundle.
 * All four values, id included, are strings.
 */
package com.soltenia.uhelp.bean;

import java.io.Serializable;

public class BankListData implements Serializable {
    private String bank_name;
    private String id;
    private String number;
    private String unit_name;

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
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

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }
}
