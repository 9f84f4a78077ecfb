/*
 * Holds content, hendImg, nikeName, qid, time, uid and userId strings with plain accessors, and
 * implements Serializable so an instance can be written with Java serialization. Every field is a
 * String, which is itself serializable, so the whole object serializes. No serialVersionUID is
 * declared, so the runtime derives one from the class shape, and adding or removing a field makes
 * copies serialized earlier fail to deserialize.
 */
package com.soltenia.uhelp.bean;

import java.io.Serializable;

public class CommentPostData implements Serializable {
    private String content;
    private String hendImg;
    private String nikeName;
    private String qid;
    private String time;
    private String uid;
    private String userId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHendImg() {
        return hendImg;
    }

    public void setHendImg(String hendImg) {
        this.hendImg = hendImg;
    }

    public String getNikeName() {
        return nikeName;
    }

    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
