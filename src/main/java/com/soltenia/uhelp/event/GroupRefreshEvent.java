/*
 * Holds two flags and a group name, each set and read on its own through plain accessors with no
 * checks. The flags are false and the name is null until they are set.
 */
package com.soltenia.uhelp.event;

public class GroupRefreshEvent {
    private boolean isJoin;

    private boolean isName;

    private String groupName;

    public boolean isJoin() {
        return isJoin;
    }

    public void setJoin(boolean join) {
        isJoin = join;
    }

    public boolean isName() {
        return isName;
    }

    public void setName(boolean name) {
        isName = name;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
