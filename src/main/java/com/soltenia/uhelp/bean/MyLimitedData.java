/*
 * Holds one record of ids, time range, text content, image list and related contact fields. Gson's
 * SerializedName links one field to two possible JSON keys, and toString builds a readable dump of
 * part of the state. All other methods only get or set a single field, so there is no required
 * call order and no validation.
 */
package com.soltenia.uhelp.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 我的限定页数据bean
 */

public class MyLimitedData {

    private String id;
    private String term_ids;
    private String user_id;
    private String content;
    private String quyu_ids;
    private String goumai_ids;
    private String star_time;
    private String end_time;
    private String add_time;
    private String term_name;
    /**
     * When Gson reads an object, either "user_name" or "goumai_name" fills this field. If both
     * keys are present, the value read last wins. When Gson writes the object, the key is
     * "user_name".
     */
    @SerializedName(value = "user_name",alternate = {"goumai_name"})
    private String goumai_name;
    /**
     * Both getImgs and setImgs hand over the same list reference with no copy, so changes made
     * through either one are seen by this object. The field is null until set.
     */
    private List<String> imgs;
    private String sy_headimg;
    private String sy_name;
    private String sy_phone;
    private String card_status;

    public String getCard_status() {
        return card_status;
    }

    public void setCard_status(String card_status) {
        this.card_status = card_status;
    }

    public String getSy_headimg() {
        return sy_headimg;
    }

    public void setSy_headimg(String sy_headimg) {
        this.sy_headimg = sy_headimg;
    }

    public String getSy_name() {
        return sy_name;
    }

    public void setSy_name(String sy_name) {
        this.sy_name = sy_name;
    }

    public String getSy_phone() {
        return sy_phone;
    }

    public void setSy_phone(String sy_phone) {
        this.sy_phone = sy_phone;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTerm_ids() {
        return term_ids;
    }

    public void setTerm_ids(String term_ids) {
        this.term_ids = term_ids;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getQuyu_ids() {
        return quyu_ids;
    }

    public void setQuyu_ids(String quyu_ids) {
        this.quyu_ids = quyu_ids;
    }

    public String getGoumai_ids() {
        return goumai_ids;
    }

    public void setGoumai_ids(String goumai_ids) {
        this.goumai_ids = goumai_ids;
    }

    public String getStar_time() {
        return star_time;
    }

    public void setStar_time(String star_time) {
        this.star_time = star_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getTerm_name() {
        return term_name;
    }

    public void setTerm_name(String term_name) {
        this.term_name = term_name;
    }

    public String getGoumai_name() {
        return goumai_name;
    }

    public void setGoumai_name(String goumai_name) {
        this.goumai_name = goumai_name;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    /**
     * Prints twelve of the sixteen fields. sy_headimg, sy_name, sy_phone and card_status never
     * appear, and a new field shows up only if it is added here. Unset fields print as null, for
     * example id='null', and imgs uses the list's own format, such as [a, b].
     */
    @Override
    public String toString() {
        return "MyLimitedData{" +
                "id='" + id + '\'' +
                ", term_ids='" + term_ids + '\'' +
                ", user_id='" + user_id + '\'' +
                ", content='" + content + '\'' +
                ", quyu_ids='" + quyu_ids + '\'' +
                ", goumai_ids='" + goumai_ids + '\'' +
                ", star_time='" + star_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", add_time='" + add_time + '\'' +
                ", term_name='" + term_name + '\'' +
                ", goumai_name='" + goumai_name + '\'' +
                ", imgs=" + imgs +
                '}';
    }
}
