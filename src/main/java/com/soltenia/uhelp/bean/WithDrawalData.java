/*
 * Holds a single coin value as a string, null until set.
 */
package com.soltenia.uhelp.bean;

public class WithDrawalData {
    private String coin;

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }
}
