/*
 * Pairs an id with an smeta string through plain getters and setters; smeta is kept as raw text
 * and never parsed here.
 */
package com.soltenia.uhelp.bean;

public class TemplateDataList {
    private String id;
    private String smeta;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSmeta() {
        return smeta;
    }

    public void setSmeta(String smeta) {
        this.smeta = smeta;
    }
}
