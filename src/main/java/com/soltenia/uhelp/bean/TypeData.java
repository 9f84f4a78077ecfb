/*
 * Holds an id, a typename and a boolean check flag through plain getters and setters; the flag
 * reads false until setCheck runs, and the strings are null until set.
 */
package com.soltenia.uhelp.bean;

public class TypeData {
    private String id;
    private String typename;
    private boolean check;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
