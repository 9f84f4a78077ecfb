/*
 * Holds one record of 41 private fields. Each field has a matching getter and setter with no other
 * logic, so whatever a setter receives is exactly what the getter later returns. Nothing is
 * validated, converted or copied, and a new instance has every field null until a caller sets it.
 * Fields are typed either String or Object. The Object ones accept any value, so code reading them
 * must check the runtime type before casting. Field names keep their snake_case spelling, and each
 * accessor appends the name unchanged after get or set, as in getYyzz_name.
 */
package com.soltenia.uhelp.bean;

/**
 * No constructor is declared, so only the implicit no-argument one exists. An instance is filled
 * entirely through setters, one field at a time, and a partly filled instance is possible.
 */
public class OnLineServiceData {

    private String id;
    private String name;
    /**
     * Declared Object, like landline, nickname, sex, birthday and the other non-String fields. It
     * can hold null, a String or any other object, and getYyzz_name returns it uncast, so a caller
     * needing text must test instanceof String first or risk a ClassCastException.
     */
    private Object yyzz_name;
    private String phonenum;
    private Object landline;
    private Object nickname;
    /**
     * Typed Object here, whereas the same-named field is a String in PersonURL.UserDetailBean and
     * RegisterSucData. A value read from this class cannot be passed to those setters without a
     * type check and cast.
     */
    private Object sex;
    private String address;
    private String detailed_addr;
    private Object birthday;
    /**
     * A String here but an Object in RegisterSucData, so copying a value from that class into this
     * field needs a cast that can fail.
     */
    private String headimg;
    private String yewu;
    private String addtime;
    private String login_time;
    private String parent_id;
    private String path;
    private String orally;
    /**
     * Held as text, so comparisons must use equals rather than ==. Two equal Strings need not be
     * the same object, so == can return false for matching text.
     */
    private String status;
    private String card_status;
    /**
     * Stored as a String, so any sort on it compares characters, not numbers. For example, "10"
     * orders before "9". Parse the value first if numeric order is needed.
     */
    private String listorder;
    private Object edition_num;
    private String read_fiel;
    private Object parent_phone;
    private String appkey;
    private String appid;
    private String tuijian;
    /**
     * Kept as a String. Integer.parseInt throws NumberFormatException on null or non-numeric text,
     * so a caller doing arithmetic with this value must handle that case.
     */
    private String scores;
    private Object json_card_one;
    private Object json_card_two;
    private Object signature;
    private String jpush_type;
    private Object app_token;
    private String type;
    private String vip_type;
    private String upgrade_type;
    private Object registration;
    private String landing;
    private Object htmlkey;
    /**
     * A String here, while PersonURL.UserDetailBean declares out_time as Object. The same name
     * does not guarantee the same type across these beans.
     */
    private String out_time;
    private Object company;
    private Object position;

    /**
     * Each getter returns the stored reference itself. For the String fields this exposes nothing
     * mutable. A mutable object placed in an Object field, however, can still be changed by anyone
     * holding the returned reference.
     */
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

    public Object getYyzz_name() {
        return yyzz_name;
    }

    public void setYyzz_name(Object yyzz_name) {
        this.yyzz_name = yyzz_name;
    }

    public String getPhonenum() {
        return phonenum;
    }

    public void setPhonenum(String phonenum) {
        this.phonenum = phonenum;
    }

    public Object getLandline() {
        return landline;
    }

    public void setLandline(Object landline) {
        this.landline = landline;
    }

    public Object getNickname() {
        return nickname;
    }

    public void setNickname(Object nickname) {
        this.nickname = nickname;
    }

    public Object getSex() {
        return sex;
    }

    public void setSex(Object sex) {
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

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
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

    public String getLogin_time() {
        return login_time;
    }

    public void setLogin_time(String login_time) {
        this.login_time = login_time;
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

    public Object getParent_phone() {
        return parent_phone;
    }

    public void setParent_phone(Object parent_phone) {
        this.parent_phone = parent_phone;
    }

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getTuijian() {
        return tuijian;
    }

    public void setTuijian(String tuijian) {
        this.tuijian = tuijian;
    }

    public String getScores() {
        return scores;
    }

    public void setScores(String scores) {
        this.scores = scores;
    }

    public Object getJson_card_one() {
        return json_card_one;
    }

    public void setJson_card_one(Object json_card_one) {
        this.json_card_one = json_card_one;
    }

    public Object getJson_card_two() {
        return json_card_two;
    }

    public void setJson_card_two(Object json_card_two) {
        this.json_card_two = json_card_two;
    }

    public Object getSignature() {
        return signature;
    }

    public void setSignature(Object signature) {
        this.signature = signature;
    }

    public String getJpush_type() {
        return jpush_type;
    }

    public void setJpush_type(String jpush_type) {
        this.jpush_type = jpush_type;
    }

    public Object getApp_token() {
        return app_token;
    }

    public void setApp_token(Object app_token) {
        this.app_token = app_token;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVip_type() {
        return vip_type;
    }

    public void setVip_type(String vip_type) {
        this.vip_type = vip_type;
    }

    public String getUpgrade_type() {
        return upgrade_type;
    }

    public void setUpgrade_type(String upgrade_type) {
        this.upgrade_type = upgrade_type;
    }

    public Object getRegistration() {
        return registration;
    }

    public void setRegistration(Object registration) {
        this.registration = registration;
    }

    public String getLanding() {
        return landing;
    }

    public void setLanding(String landing) {
        this.landing = landing;
    }

    public Object getHtmlkey() {
        return htmlkey;
    }

    public void setHtmlkey(Object htmlkey) {
        this.htmlkey = htmlkey;
    }

    public String getOut_time() {
        return out_time;
    }

    public void setOut_time(String out_time) {
        this.out_time = out_time;
    }

    public Object getCompany() {
        return company;
    }

    public void setCompany(Object company) {
        this.company = company;
    }

    public Object getPosition() {
        return position;
    }

    public void setPosition(Object position) {
        this.position = position;
    }
}
