/*
 * Holds a content string and a msgId string behind plain getters and setters with no checks; both
 * start as null.
 */
package com.soltenia.uhelp.bean;

public class ChatEdt {
    private String content;
    private String msgId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
