/*
 * Holds one binding record from a list response. Every field is a String, so numeric JSON ids and
 * times arrive as text, and equality checks need equals rather than numeric comparison. Nothing
 * here validates or converts values.
 */
package com.soltenia.uhelp.bean;

public class BindListData {

    /**
     * inventor_id : 421
     * tid : 348
     * productname_id : 25326338
     * add_time : 1582075806
     * id : 32
     * yewu_id : 64
     */

    private String productname_id;
    /**
     * Held as text; callers must parse it before sorting or date arithmetic.
     */
    private String add_time;
    /**
     * From here on, fields other than the id fields are not in the sample comment above. They stay
     * null when a response omits them, so display code needs null checks.
     */
    private String phonenum;
    private String id;
    private String yewu_id;
    private String headimg;
    private String name;
    private String inventor_id;
    private String tid;
    private String typename;
    private String productname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getYewu_id() {
        return yewu_id;
    }

    public void setYewu_id(String yewu_id) {
        this.yewu_id = yewu_id;
    }

    public String getInventor_id() {
        return inventor_id;
    }

    public void setInventor_id(String inventor_id) {
        this.inventor_id = inventor_id;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getProductname_id() {
        return productname_id;
    }

    public void setProductname_id(String productname_id) {
        this.productname_id = productname_id;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getPhonenum() {
        return phonenum;
    }

    public void setPhonenum(String phonenum) {
        this.phonenum = phonenum;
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

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }
}
