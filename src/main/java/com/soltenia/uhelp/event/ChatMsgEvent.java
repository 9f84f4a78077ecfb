/*
 * Mutable holder for a single message string, with a getter and setter.
 */
package com.soltenia.uhelp.event;

public class ChatMsgEvent {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
