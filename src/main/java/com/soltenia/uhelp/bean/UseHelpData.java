package com.soltenia.uhelp.bean;

public class UseHelpData {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
