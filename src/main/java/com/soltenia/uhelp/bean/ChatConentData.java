/*
 * Holds two strings, con and type, each read and written through a plain getter and setter; both
 * stay null until set.
 */
package com.soltenia.uhelp.bean;

public class ChatConentData {
    private String con;
    private String type;

    public String getCon() {
        return con;
    }

    public void setCon(String con) {
        this.con = con;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
