/*
 * Pairs a title with a url string through plain getters and setters, with no checks on either.
 */
package com.soltenia.uhelp.bean;

public class UseHelpData {
    private String title;
    private String url;//详情页地址

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
