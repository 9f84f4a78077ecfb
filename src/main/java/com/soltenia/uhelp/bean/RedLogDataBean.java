/*
 * Groups a RedDetailBean summary, a list of RedLogBean entries and a resAmount string. Each
 * RedLogBean has an amount, headimg, name, an int optimum and an r_time string. Nothing here
 * computes or checks totals, so resAmount holds only what was set and is not derived from
 * redDetail or the log entries.
 */
package com.soltenia.uhelp.bean;

import java.util.List;

public class RedLogDataBean {
    private RedDetailBean redDetail;
    private List<RedLogBean> redLog;
    /**
     * resAmount is a String, as are the amounts in RedDetailBean and RedLogBean, so any sum over
     * redLog amounts must parse each one and deal with a null or non-numeric value itself.
     */
    private String resAmount;

    public RedDetailBean getRedDetail() {
        return redDetail;
    }

    public void setRedDetail(RedDetailBean redDetail) {
        this.redDetail = redDetail;
    }

    public List<RedLogBean> getRedLog() {
        return redLog;
    }

    public void setRedLog(List<RedLogBean> redLog) {
        this.redLog = redLog;
    }

    public String getResAmount() {
        return resAmount;
    }

    public void setResAmount(String resAmount) {
        this.resAmount = resAmount;
    }

    public static class RedDetailBean {
        private String name;
        private String title;
        private String number;
        private String amount;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }

    public static class RedLogBean {
        private String amount;
        private String headimg;
        private String name;
        /**
         * optimum is an int that defaults to 0, so an entry with no value set reads the same as
         * one stored as 0.
         */
        private int optimum;
        private String r_time;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getOptimum() {
            return optimum;
        }

        public void setOptimum(int optimum) {
            this.optimum = optimum;
        }

        public String getR_time() {
            return r_time;
        }

        public void setR_time(String r_time) {
            this.r_time = r_time;
        }
    }
}
