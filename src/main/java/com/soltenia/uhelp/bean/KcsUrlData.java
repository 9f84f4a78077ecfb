/*
 * Two-string holder for msg and url, each stored and returned unchanged and null until set.
 */
package com.soltenia.uhelp.bean;

public class KcsUrlData {
    private String msg;
    private String url;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
