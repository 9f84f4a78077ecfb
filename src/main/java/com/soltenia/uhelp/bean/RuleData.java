/*
 * Holds two strings, remarks and type, with plain accessors; an unset field reads as null.
 */
package com.soltenia.uhelp.bean;

public class RuleData {
    private String remarks;
    private String type;

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
