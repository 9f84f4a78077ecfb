/*
 * Mutable holder for one int count, set by the constructor or the setter; the no-argument
 * constructor leaves it at 0.
 */
package com.soltenia.uhelp.event;

public class GroupCount {
    private int count;

    public GroupCount() {
    }

    public GroupCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
