/*
 * Pairs an ImageBean, which holds one url, with a MediaBean, which holds a url and a time string.
 * Both nested classes are static and have plain accessors. image and media start null, so reading
 * either url means checking the outer getter first. time is a String, so numeric use needs
 * parsing.
 */
package com.soltenia.uhelp.bean;

public class ChatVideoData {
    private ImageBean image;
    private MediaBean media;

    public ImageBean getImage() {
        return image;
    }

    public void setImage(ImageBean image) {
        this.image = image;
    }

    public MediaBean getMedia() {
        return media;
    }

    public void setMedia(MediaBean media) {
        this.media = media;
    }

    public static class ImageBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class MediaBean {
        private String url;
        private String time;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
