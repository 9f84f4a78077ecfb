/*
 * Holds one int count, not_read, which reads 0 until its setter runs.
 */
package com.soltenia.uhelp.bean;

public class UChatHelpData {
    private int not_read;

    public int getNot_read() {
        return not_read;
    }

    public void setNot_read(int not_read) {
        this.not_read = not_read;
    }
}
