/*
 * Mutable holder for one int position, which is 0 until setPosition is called.
 */
package com.soltenia.uhelp.event;

public class MessageRecall {
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
