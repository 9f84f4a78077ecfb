/*
 * Plain holder of four strings (two image references, a name and a url), each read and written
 * through a getter and setter with no checks; every field is null until set.
 */
package com.soltenia.uhelp.bean;

public class SplashData {
    private String img;
    private String img2;
    private String name;
    private String url;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg2() {
        return img2;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
