/*
 * Mutable holder for one content string, with a getter and setter.
 */
package com.soltenia.uhelp.event;

public class RefreshUChatEvent {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
