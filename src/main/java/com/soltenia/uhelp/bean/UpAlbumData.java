/*
 * Nests the url string one level deep inside a UrlBean.
 */
package com.soltenia.uhelp.bean;

public class UpAlbumData {
    private UrlBean url;

    public UrlBean getUrl() {
        return url;
    }

    public void setUrl(UrlBean url) {
        this.url = url;
    }

    /**
     * The outer getUrl returns null until setUrl runs, so chaining getUrl().getUrl() then throws a
     * NullPointerException.
     */
    public static class UrlBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
