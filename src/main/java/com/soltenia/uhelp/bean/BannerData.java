/*
 * One banner slide: link, picture and name strings from JSON, plus a local image resource id and a
 * separate url field.
 */
package com.soltenia.uhelp.bean;

public class BannerData {
    private String slide_url;
    private String slide_pic;
    private String slide_name;

    public String getSlide_url() {
        return slide_url;
    }

    public void setSlide_url(String slide_url) {
        this.slide_url = slide_url;
    }

    /**
     * Stays 0 when never set, since JSON slides carry no such key.
     */
    private int imgSrc; //图片id

    public String getSlide_pic() {
        return slide_pic;
    }

    public void setSlide_pic(String slide_pic) {
        this.slide_pic = slide_pic;
    }

    public String getSlide_name() {
        return slide_name;
    }

    public void setSlide_name(String slide_name) {
        this.slide_name = slide_name;
    }

    public int getImgSrc() {
        return imgSrc;
    }

    public void setImgSrc(int imgSrc) {
        this.imgSrc = imgSrc;
    }


    /**
     * Reads url, which is distinct from slide_url; neither accessor pair updates the other.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    private String url;

    @Override
    public String toString() {
        // Prints url, not slide_url, so a slide filled only from JSON shows url as null here.
        return "BannerData{" +
                "url='" + url + '\'' +
                ", imgSrc=" + imgSrc +
                ", slide_pic='" + slide_pic + '\'' +
                ", slide_name='" + slide_name + '\'' +
                '}';
    }
}
