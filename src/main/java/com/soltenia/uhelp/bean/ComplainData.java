/*
 * Holds a single name string behind a plain getter and setter.
 */
package com.soltenia.uhelp.bean;

public class ComplainData {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
