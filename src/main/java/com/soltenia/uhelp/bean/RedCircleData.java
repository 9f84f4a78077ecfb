/*
 * Pairs an amount and a title, both plain strings, behind getters and setters with no checks.
 */
package com.soltenia.uhelp.bean;

public class RedCircleData {
    private String amount;
    private String title;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
