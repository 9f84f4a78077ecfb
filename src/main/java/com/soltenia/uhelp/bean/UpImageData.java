/*
 * Holds a url and a thumb string with int width and height; the sizes read 0 until set, and
 * nothing checks them against each other.
 */
package com.soltenia.uhelp.bean;

public class UpImageData {
    private int height;
    private String thumb;
    private String url;
    private int width;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
