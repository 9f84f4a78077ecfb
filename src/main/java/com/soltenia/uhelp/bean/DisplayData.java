/*
 * Holds a list of Integer menu values; unboxing a null element to int throws NullPointerException.
 */
package com.soltenia.uhelp.bean;

import java.util.List;

public class DisplayData {
    private List<Integer> menu;

    public List<Integer> getMenu() {
        return menu;
    }

    public void setMenu(List<Integer> menu) {
        this.menu = menu;
    }
}
