/*
 * Wraps one string value, null until set, with a plain getter and setter.
 */
package com.soltenia.uhelp.event;

public class VideoEvent {
    private String videofile;

    public String getVideofile() {
        return videofile;
    }

    public void setVideofile(String videofile) {
        this.videofile = videofile;
    }
}
