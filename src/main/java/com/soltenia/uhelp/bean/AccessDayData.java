/*
 * Holds a parsed access-count response: an optimum value and a total count as text, plus a list of
 * x/value points for a chart or table.
 */
package com.soltenia.uhelp.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccessDayData {
    /**
     * optimum : 278.0000
     * counts : 3309
     * counts_day : [{"h":"9","value":"108"}]
     */

    private String optimum;
    private String counts;

    /**
     * Gson fills this from counts_day, counts_mon or counts_year, so one class serves day, month
     * and year responses.
     */
    @SerializedName(value = "counts_day", alternate = {"counts_mon", "counts_year"})
    private List<CountsDayBean> counts_day;

    public String getOptimum() {
        return optimum;
    }

    public void setOptimum(String optimum) {
        this.optimum = optimum;
    }

    public String getCounts() {
        return counts;
    }

    public void setCounts(String counts) {
        this.counts = counts;
    }

    public List<CountsDayBean> getCounts_day() {
        return counts_day;
    }

    public void setCounts_day(List<CountsDayBean> counts_day) {
        this.counts_day = counts_day;
    }

    /**
     * One point of the series; both parts are text, so callers parse them before any arithmetic.
     */
    public static class CountsDayBean {

        /**
         * h : 9
         * value : 108
         */

        @SerializedName(value = "h", alternate = {"m", "d"})
        private String xString;
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Returns whichever of the h, m or d keys the response carried.
         */
        public String getXString() {
            return xString;
        }

        public void setXString(String xString) {
            this.xString = xString;
        }

    }
}
