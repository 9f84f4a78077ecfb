/*
 * Holds MsgReadBean entries in two lists, no_read and yes_read, each entry carrying a yewu_id, a
 * name and a headimg string; the class itself does no sorting and never moves entries between the
 * lists.
 */
package com.soltenia.uhelp.bean;

import java.util.List;

public class ReadGroupData {
    /**
     * Both lists are null until set, and adding an entry to one list does not remove it from the
     * other anywhere in this code.
     */
    private List<MsgReadBean> no_read;
    private List<MsgReadBean> yes_read;

    public List<MsgReadBean> getNo_read() {
        return no_read;
    }

    public void setNo_read(List<MsgReadBean> no_read) {
        this.no_read = no_read;
    }

    public List<MsgReadBean> getYes_read() {
        return yes_read;
    }

    public void setYes_read(List<MsgReadBean> yes_read) {
        this.yes_read = yes_read;
    }

    public static class MsgReadBean {
        private String yewu_id;
        private String name;
        private String headimg;

        public String getYewu_id() {
            return yewu_id;
        }

        public void setYewu_id(String yewu_id) {
            this.yewu_id = yewu_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }
    }
}
