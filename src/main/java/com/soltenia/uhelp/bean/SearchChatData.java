/*
 * Holds one record of six strings: create_time, data, group_headimg, group_name, id and
 * receive_yewu_id. Because all are text, create_time is never parsed into a time here, and sorting
 * records by it compares strings, which follows time order only when every value has one fixed
 * format.
 */
package com.soltenia.uhelp.bean;

public class SearchChatData {
    private String create_time;
    /**
     * data is kept as an opaque string; any structure inside it is left to the caller to parse.
     */
    private String data;
    private String group_headimg;
    private String group_name;
    private String id;
    private String receive_yewu_id;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getGroup_headimg() {
        return group_headimg;
    }

    public void setGroup_headimg(String group_headimg) {
        this.group_headimg = group_headimg;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReceive_yewu_id() {
        return receive_yewu_id;
    }

    public void setReceive_yewu_id(String receive_yewu_id) {
        this.receive_yewu_id = receive_yewu_id;
    }
}
