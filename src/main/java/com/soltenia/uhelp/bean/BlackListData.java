/*
 * Holds one blocked entry as parsed from JSON: black_uid, headimg and name. The field names match
 * the server keys, so Gson sets them directly.
 */
package com.soltenia.uhelp.bean;

public class BlackListData {
    private String black_uid;
    private String headimg;
    private String name;

    public String getBlack_uid() {
        return black_uid;
    }

    public void setBlack_uid(String black_uid) {
        this.black_uid = black_uid;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
