/*
 * Holds one image URL string parsed from the JSON key img_url.
 */
package com.soltenia.uhelp.bean;

public class BackIdCardData {
    private String img_url;

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
