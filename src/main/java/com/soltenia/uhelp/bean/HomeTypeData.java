/*
 * Holds an int imageRes and a text string; imageRes reads 0 until set, and text reads null.
 */
package com.soltenia.uhelp.bean;

public class HomeTypeData {
    private int imageRes;
    private String text;

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
