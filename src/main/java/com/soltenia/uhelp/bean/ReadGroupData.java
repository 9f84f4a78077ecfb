package com.soltenia.uhelp.bean;

import java.util.List;

public class ReadGroupData {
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

    }
}
