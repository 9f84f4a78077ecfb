/*
 * Holds 28 private fields, mostly Strings with some Object ones, each behind a getter and setter
 * that store and return the value untouched. It shares many field names with OnLineServiceData but
 * not all types: headimg and appkey are Object here and String there, while sex and parent_phone
 * are String here and Object there. It also adds yonghu_id, time, office, admin_id and randkey,
 * which OnLineServiceData lacks. A new instance has every field null, and nothing is validated or
 * copied.
 */
package com.soltenia.uhelp.bean;

/**
 * Only the implicit no-argument constructor exists, so values arrive one setter at a time. A
 * reader may see a partly filled instance in which unset fields are still null.
 */
public class RegisterSucData {

    private String id;
    private String name;
    private String phonenum;
    private Object nickname;
    private String sex;
    private String address;
    private String detailed_addr;
    private Object birthday;
    /**
     * Typed Object, so getHeadimg returns an Object. Code expecting text must check instanceof
     * String before casting, or a ClassCastException follows.
     */
    private Object headimg;
    private String yewu;
    private String addtime;
    private String parent_id;
    private String path;
    private String orally;
    private String status;
    private String card_status;
    private String listorder;
    private Object edition_num;
    private String read_fiel;
    private String parent_phone;
    private Object htmlkey;
    /**
     * Also Object rather than String, so getAppkey needs the same type check as getHeadimg before
     * its value is used as text.
     */
    private Object appkey;
    private String tuijian;
    private String yonghu_id;
    private String time;
    private String office;
    private String admin_id;
    /**
     * Of the classes shown, only this one has randkey. It is a plain String, and nothing here
     * generates or checks it.
     */
    private String randkey;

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

    public String getPhonenum() {
        return phonenum;
    }

    public void setPhonenum(String phonenum) {
        this.phonenum = phonenum;
    }

    public Object getNickname() {
        return nickname;
    }

    public void setNickname(Object nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDetailed_addr() {
        return detailed_addr;
    }

    public void setDetailed_addr(String detailed_addr) {
        this.detailed_addr = detailed_addr;
    }

    public Object getBirthday() {
        return birthday;
    }

    public void setBirthday(Object birthday) {
        this.birthday = birthday;
    }

    public Object getHeadimg() {
        return headimg;
    }

    public void setHeadimg(Object headimg) {
        this.headimg = headimg;
    }

    public String getYewu() {
        return yewu;
    }

    public void setYewu(String yewu) {
        this.yewu = yewu;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getOrally() {
        return orally;
    }

    public void setOrally(String orally) {
        this.orally = orally;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCard_status() {
        return card_status;
    }

    public void setCard_status(String card_status) {
        this.card_status = card_status;
    }

    public String getListorder() {
        return listorder;
    }

    public void setListorder(String listorder) {
        this.listorder = listorder;
    }

    public Object getEdition_num() {
        return edition_num;
    }

    public void setEdition_num(Object edition_num) {
        this.edition_num = edition_num;
    }

    public String getRead_fiel() {
        return read_fiel;
    }

    public void setRead_fiel(String read_fiel) {
        this.read_fiel = read_fiel;
    }

    public String getParent_phone() {
        return parent_phone;
    }

    public void setParent_phone(String parent_phone) {
        this.parent_phone = parent_phone;
    }

    public Object getHtmlkey() {
        return htmlkey;
    }

    public void setHtmlkey(Object htmlkey) {
        this.htmlkey = htmlkey;
    }

    public Object getAppkey() {
        return appkey;
    }

    public void setAppkey(Object appkey) {
        this.appkey = appkey;
    }

    public String getTuijian() {
        return tuijian;
    }

    public void setTuijian(String tuijian) {
        this.tuijian = tuijian;
    }

    public String getYonghu_id() {
        return yonghu_id;
    }

    public void setYonghu_id(String yonghu_id) {
        this.yonghu_id = yonghu_id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getOffice() {
        return office;
    }

    public void setOffice(String office) {
        this.office = office;
    }

    public String getAdmin_id() {
        return admin_id;
    }

    public void setAdmin_id(String admin_id) {
        this.admin_id = admin_id;
    }

    public String getRandkey() {
        return randkey;
    }

    public void setRandkey(String randkey) {
        this.randkey = randkey;
    }
}
