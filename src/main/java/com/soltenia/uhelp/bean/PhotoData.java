/*
 * Carries one image path string through a plain getter and setter pair.
 */
package com.soltenia.uhelp.bean;

public class PhotoData {
    private String imgPath;

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
