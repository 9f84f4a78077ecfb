/*
 * Mutable holder for one int type, which defaults to 0.
 */
package com.soltenia.uhelp.event;

public class CreateRing {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
