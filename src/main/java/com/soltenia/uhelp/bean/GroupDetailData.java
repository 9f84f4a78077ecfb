/*
 * Holds count, group_notice, headimg, is_name, is_shield and name as Strings and is_circle as an
 * int, each with a plain getter and setter. The String fields, is_name and is_shield included,
 * read null until set, so checks on them must handle null separately from any text value.
 */
package com.soltenia.uhelp.bean;

public class GroupDetailData {
    private String count;
    private String group_notice;
    private String headimg;
    /**
     * The only int field here; it cannot hold null, so an absent value reads as 0, the same as one
     * set to 0.
     */
    private int is_circle;
    private String is_name;
    private String is_shield;
    private String name;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getGroup_notice() {
        return group_notice;
    }

    public void setGroup_notice(String group_notice) {
        this.group_notice = group_notice;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public int getIs_circle() {
        return is_circle;
    }

    public void setIs_circle(int is_circle) {
        this.is_circle = is_circle;
    }

    public String getIs_name() {
        return is_name;
    }

    public void setIs_name(String is_name) {
        this.is_name = is_name;
    }

    public String getIs_shield() {
        return is_shield;
    }

    public void setIs_shield(String is_shield) {
        this.is_shield = is_shield;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
