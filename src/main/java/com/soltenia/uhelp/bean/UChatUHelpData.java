/*
 * Mutable holder of seven string fields, each with a getter and setter that store and return the
 * text unchanged; nothing is parsed or validated, and every field is null until set.
 */
package com.soltenia.uhelp.bean;

public class UChatUHelpData {
    /**
     * The time stays a string, not a parsed date, so any sorting or formatting is left to the
     * reader.
     */
    private String addtime;
    private String app_content;
    private String cid;
    private String image;
    private String title;
    /**
     * Any text is accepted as the type; no fixed set of values is enforced here.
     */
    private String type;
    private String url;

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getApp_content() {
        return app_content;
    }

    public void setApp_content(String app_content) {
        this.app_content = app_content;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
