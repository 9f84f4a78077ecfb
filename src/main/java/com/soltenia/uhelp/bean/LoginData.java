/*
 * Flat holder for a user record: nineteen string fields and two string lists, each with a getter
 * and setter that read or assign the field directly. Flags such as is_reg and values such as
 * scores are strings, so callers compare or parse text. yewu is a plain string here, unlike the
 * nested YewuBean objects in HomeTypeDataRes and InventoryData.
 */
package com.soltenia.uhelp.bean;

import java.util.List;

public class LoginData {
    private String address;
    private String appkey;
    private String company;
    private String detailed_addr;
    private String headimg;
    private String id;
    /**
     * A String, not an int like is_login in other classes here, so checks must compare text and
     * treat null as its own case.
     */
    private String is_reg;
    private String landline;
    private String name;
    private String nickname;
    private String phonenum;
    private String position;
    private String scores;
    private String sex;
    private String signature;
    /**
     * tids and typename are both lists stored by reference; a null list and an empty list remain
     * distinct.
     */
    private List<String> tids;
    private String type;
    private List<String> typename;
    private String vip_type;
    /**
     * A single string here, whereas the same name in HomeTypeDataRes and InventoryData is a nested
     * object, so the two shapes cannot be swapped.
     */
    private String yewu;
    /**
     * yonghu_id and id are separate fields; setting one never updates the other.
     */
    private String yonghu_id;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getDetailed_addr() {
        return detailed_addr;
    }

    public void setDetailed_addr(String detailed_addr) {
        this.detailed_addr = detailed_addr;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIs_reg() {
        return is_reg;
    }

    public void setIs_reg(String is_reg) {
        this.is_reg = is_reg;
    }

    public String getLandline() {
        return landline;
    }

    public void setLandline(String landline) {
        this.landline = landline;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhonenum() {
        return phonenum;
    }

    public void setPhonenum(String phonenum) {
        this.phonenum = phonenum;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getScores() {
        return scores;
    }

    public void setScores(String scores) {
        this.scores = scores;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public List<String> getTids() {
        return tids;
    }

    public void setTids(List<String> tids) {
        this.tids = tids;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getTypename() {
        return typename;
    }

    public void setTypename(List<String> typename) {
        this.typename = typename;
    }

    public String getVip_type() {
        return vip_type;
    }

    public void setVip_type(String vip_type) {
        this.vip_type = vip_type;
    }

    public String getYewu() {
        return yewu;
    }

    public void setYewu(String yewu) {
        this.yewu = yewu;
    }

    public String getYonghu_id() {
        return yonghu_id;
    }

    public void setYonghu_id(String yonghu_id) {
        this.yonghu_id = yonghu_id;
    }
}
