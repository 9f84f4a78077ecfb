/*
 * Holds a single amount, kept as text, with a plain getter and setter.
 */
package com.soltenia.uhelp.bean;

public class OpenRedBean {
    private String amount;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
