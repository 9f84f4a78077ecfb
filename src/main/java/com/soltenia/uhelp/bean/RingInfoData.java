/*
 * Holds eleven String fields, each with a plain getter and setter. Nine of them share names with
 * RingListData. This class adds region_name and term_name alongside region_id and term_id, and
 * lacks chat_group_id and is_join. Every field starts null and is returned exactly as set.
 */
package com.soltenia.uhelp.bean;

public class RingInfoData {
    /**
     * Kept as text. Integer.parseInt(getCount()) throws NumberFormatException when the value is
     * null or not a whole number, so guard before arithmetic.
     */
    private String count;

    private String id;
    private String name;
    private String headimg;
    private String creater_id;
    private String region_id;
    private String term_id;
    private String signature;
    private String add_time;
    /**
     * Independent of region_id and term_id. Setting an id does not update the matching name, so
     * the two stay consistent only if the caller sets both.
     */
    private String region_name;
    private String term_name;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getCreater_id() {
        return creater_id;
    }

    public void setCreater_id(String creater_id) {
        this.creater_id = creater_id;
    }

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public String getTerm_id() {
        return term_id;
    }

    public void setTerm_id(String term_id) {
        this.term_id = term_id;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public String getTerm_name() {
        return term_name;
    }

    public void setTerm_name(String term_name) {
        this.term_name = term_name;
    }
}
