/*
 * Holds enquiry badge counts. all is an int, while xunpan and baojia are text. The class never
 * computes all, so the sample's 2 equalling 1 plus 1 depends on the server.
 */
package com.soltenia.uhelp.bean;

public class EnquiryRedData {


    /**
     * xunpan : 1
     * baojia : 1
     * all : 2
     */

    private int all;
    private String xunpan;
    private String baojia;

    /**
     * Reads 0 when the key is missing, which looks the same as a real zero count.
     */
    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public String getXunpan() {
        return xunpan;
    }

    public void setXunpan(String xunpan) {
        this.xunpan = xunpan;
    }

    public String getBaojia() {
        return baojia;
    }

    public void setBaojia(String baojia) {
        this.baojia = baojia;
    }

    @Override
    public String toString() {
        // Quotes the two text counts but not all.
        return "EnquiryRedData{" +
                "all=" + all +
                ", xunpan='" + xunpan + '\'' +
                ", baojia='" + baojia + '\'' +
                '}';
    }
}
