/*
 * Holds add_time, cid, headimg, title and type, all as Strings with plain getters and setters.
 * add_time is text, so sorting by it orders characters rather than times unless the caller parses
 * it first.
 */
package com.soltenia.uhelp.bean;

public class HomeScrollData {
    private String add_time;
    private String cid;
    private String headimg;
    private String title;
    private String type;

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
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
}
