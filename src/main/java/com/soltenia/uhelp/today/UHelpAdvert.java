/*
 * Holds the strings of one headline item, two entries per item, set at construction and exposed
 * only through getters.
 */
package com.soltenia.uhelp.today;

/**
 * 首页滚动头条的一项，每项上下两条动态
 */
public class UHelpAdvert {
    private String content1;
    private String content2;
    private String cid;
    private String cid2;
    private String time1;
    private String time2;
    private String head1;
    private String head2;
    private String type;
    private String type2;

    /**
     * Arguments come in pairs of one kind, the first entry's then the second's (content1,
     * content2, then cid, cid2, and so on); since every parameter is a String, the compiler cannot
     * catch a pair given out of order.
     */
    public UHelpAdvert(String content1, String content2, String cid, String cid2, String time1, String time2,
                       String head1, String head2, String type, String type2) {
        this.content1 = content1;
        this.content2 = content2;
        this.cid = cid;
        this.cid2 = cid2;
        this.time1 = time1;
        this.time2 = time2;
        this.head1 = head1;
        this.head2 = head2;
        this.type = type;
        this.type2 = type2;
    }

    public String getContent1() {
        return content1;
    }

    public String getContent2() {
        return content2;
    }

    public String getCid() {
        return cid;
    }

    public String getCid2() {
        return cid2;
    }

    public String getTime1() {
        return time1;
    }

    public String getTime2() {
        return time2;
    }

    public String getHead1() {
        return head1;
    }

    public String getHead2() {
        return head2;
    }

    public String getType() {
        return type;
    }

    public String getType2() {
        return type2;
    }
}
