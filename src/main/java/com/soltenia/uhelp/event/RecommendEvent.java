/*
 * Carries one boolean flag, which stays false until setRefresh changes it.
 */
package com.soltenia.uhelp.event;

public class RecommendEvent {
    boolean isRefresh;

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
