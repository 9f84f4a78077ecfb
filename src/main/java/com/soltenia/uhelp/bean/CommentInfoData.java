/*
 * Holds content, createtime, full_name, id, to_headimg, to_uid, to_uname and uid as strings, each
 * with a plain getter and setter and no validation. Unlike CommentData, it carries no nested list,
 * so each instance is one flat record. createtime is a String, so sorting by it compares text
 * rather than time unless the caller parses it.
 */
package com.soltenia.uhelp.bean;

public class CommentInfoData {
    private String content;
    private String createtime;
    private String full_name;
    private String id;
    private String to_headimg;
    /**
     * to_uid and uid are independent strings; nothing here checks or relates their values.
     */
    private String to_uid;
    private String to_uname;
    private String uid;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTo_headimg() {
        return to_headimg;
    }

    public void setTo_headimg(String to_headimg) {
        this.to_headimg = to_headimg;
    }

    public String getTo_uid() {
        return to_uid;
    }

    public void setTo_uid(String to_uid) {
        this.to_uid = to_uid;
    }

    public String getTo_uname() {
        return to_uname;
    }

    public void setTo_uname(String to_uname) {
        this.to_uname = to_uname;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
