/*
 * Holds content, createtime, full_name, id, post_id, to_headimg and uid strings and a list of
 * SonsBean entries, each through plain accessors. The getters return the same list and nested
 * objects that were set, so changes made through them affect this bean. Each SonsBean holds its
 * own strings, including parentid, and keeps no reference back to the CommentData that lists it.
 */
package com.soltenia.uhelp.bean;

import java.util.List;

public class CommentData {
    private String content;
    private String createtime;
    private String full_name;
    private String id;
    private String post_id;
    /**
     * Null until setSons is called. Null and an empty list are different states here, so looping
     * over getSons without a null check throws NullPointerException when the list was never set.
     */
    private List<SonsBean> sons;
    private String to_headimg;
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

    public String getPost_id() {
        return post_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public List<SonsBean> getSons() {
        return sons;
    }

    public void setSons(List<SonsBean> sons) {
        this.sons = sons;
    }

    public String getTo_headimg() {
        return to_headimg;
    }

    public void setTo_headimg(String to_headimg) {
        this.to_headimg = to_headimg;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Static nested entry with content, full_name, parentid and to_uname strings, all null until
     * their setters are called.
     */
    public static class SonsBean {
        private String content;
        private String full_name;
        private String parentid;
        private String to_uname;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getFull_name() {
            return full_name;
        }

        public void setFull_name(String full_name) {
            this.full_name = full_name;
        }

        public String getParentid() {
            return parentid;
        }

        public void setParentid(String parentid) {
            this.parentid = parentid;
        }

        public String getTo_uname() {
            return to_uname;
        }

        public void setTo_uname(String to_uname) {
            this.to_uname = to_uname;
        }
    }
}
