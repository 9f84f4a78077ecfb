/*
 * Holds count, creater_id, headimg, id and name, all as Strings with plain getters and setters.
 * count is text, so sorting or summing it needs parsing first. equals is not overridden, so two
 * instances with the same id are still unequal.
 */
package com.soltenia.uhelp.bean;

public class CreaterGroupData {
    private String count;
    private String creater_id;
    private String headimg;
    private String id;
    private String name;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCreater_id() {
        return creater_id;
    }

    public void setCreater_id(String creater_id) {
        this.creater_id = creater_id;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
