/*
 * Holds an entry made of string fields and two string lists, pic and urls, with getters and
 * setters that assign or return each field unchanged. daytime and monthtime are two separate
 * strings that no method combines or checks.
 */
package com.soltenia.uhelp.bean;

import java.util.List;

public class MyCircleData {
    private String id;
    private String content;
    private String daytime;
    private String hc_url;
    private String monthtime;
    /**
     * pic and urls are separate lists, each stored by reference and null until set, so a caller
     * should not assume either is present or that both have the same length.
     */
    private List<String> pic;
    private String resourceimg;
    private String resourcename;
    /**
     * A String, so branching on it compares text.
     */
    private String type;
    private List<String> urls;
    private String video_cove;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDaytime() {
        return daytime;
    }

    public void setDaytime(String daytime) {
        this.daytime = daytime;
    }

    public String getHc_url() {
        return hc_url;
    }

    public void setHc_url(String hc_url) {
        this.hc_url = hc_url;
    }

    public String getMonthtime() {
        return monthtime;
    }

    public void setMonthtime(String monthtime) {
        this.monthtime = monthtime;
    }

    public List<String> getPic() {
        return pic;
    }

    public void setPic(List<String> pic) {
        this.pic = pic;
    }

    public String getResourceimg() {
        return resourceimg;
    }

    public void setResourceimg(String resourceimg) {
        this.resourceimg = resourceimg;
    }

    public String getResourcename() {
        return resourcename;
    }

    public void setResourcename(String resourcename) {
        this.resourcename = resourcename;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    public String getVideo_cove() {
        return video_cove;
    }

    public void setVideo_cove(String video_cove) {
        this.video_cove = video_cove;
    }

    /**
     * id is the only field whose accessors sit after the others; their position has no effect on
     * behaviour.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
