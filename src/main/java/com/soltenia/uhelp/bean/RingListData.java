/*
 * Holds ten String fields and one int, each with a plain getter and setter. It shares nine field
 * names with RingInfoData but has chat_group_id and is_join in place of region_name and term_name.
 * Values are stored and returned unchanged.
 */
package com.soltenia.uhelp.bean;

public class RingListData {
    /**
     * A String, like the same-named field in RingInfoData, so a caller wanting a number must parse
     * it and handle null or non-numeric text.
     */
    private String count;
    private String chat_group_id;
    /**
     * The only primitive field here, so it is 0 rather than null on a new instance. A value that
     * was never set reads the same as an explicit 0.
     */
    private int is_join;
    private String id;
    private String name;
    private String headimg;
    private String creater_id;
    private String region_id;
    private String term_id;
    private String signature;
    private String add_time;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getChat_group_id() {
        return chat_group_id;
    }

    public void setChat_group_id(String chat_group_id) {
        this.chat_group_id = chat_group_id;
    }

    public int getIs_join() {
        return is_join;
    }

    public void setIs_join(int is_join) {
        this.is_join = is_join;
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
}
