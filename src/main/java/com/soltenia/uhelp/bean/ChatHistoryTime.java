/*
 * Holds two date strings read from end_time and star_time. Nothing here parses them or checks
 * their order.
 */
package com.soltenia.uhelp.bean;

public class ChatHistoryTime {

    /**
     * end_time : 2019-11-26
     * star_time : 2019-11-27
     */

    private String end_time;
    private String star_time;

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getStar_time() {
        return star_time;
    }

    public void setStar_time(String star_time) {
        this.star_time = star_time;
    }
}
