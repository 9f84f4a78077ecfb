/*
 * Wraps one url string; the sample shows a server-relative path, not a full address.
 */
package com.soltenia.uhelp.bean;

public class BoxResData {

    /**
     * url : /uploads/images/yewu/20190811/2728da4e00ec6509d62e7d9c0392cedb.png
     */

    String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
