/*
 * Holds three notification counts as text; the getters and setters only read or replace them, and
 * each starts as null.
 */
package com.soltenia.uhelp.bean;

public class NotifyCount {

    /**
     * Parse each count before doing arithmetic: "3" + "2" concatenates to "32", and parsing null
     * throws NumberFormatException.
     */
    private String comment_count;
    private String fabulous_count;
    private String system_count;

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public String getFabulous_count() {
        return fabulous_count;
    }

    public void setFabulous_count(String fabulous_count) {
        this.fabulous_count = fabulous_count;
    }

    public String getSystem_count() {
        return system_count;
    }

    public void setSystem_count(String system_count) {
        this.system_count = system_count;
    }
}
