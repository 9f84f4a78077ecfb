/*
 * Holds headimg, id and name strings plus a boolean check. check starts false and changes only
 * through setCheck; each object keeps its own flag, and nothing here clears the flag on other
 * instances.
 */
package com.soltenia.uhelp.bean;

public class RingPeopleData {
    private String headimg;
    private String id;
    private String name;
    private boolean check;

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

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
