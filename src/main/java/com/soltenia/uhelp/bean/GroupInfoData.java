/*
 * Holds one group record as plain mutable state: five text fields, a nested YewuBean carrying a
 * large set of profile fields, and a true/false selection flag. Every method either returns one
 * field or overwrites it, so no call order is needed. Nothing is checked or converted: any value,
 * null included, is stored exactly as given. Nothing is shared between instances.
 */
package com.soltenia.uhelp.bean;

public class GroupInfoData {

    private String id;
    private String yewu_id;
    private String group_id;
    /**
     * The field keeps its capital G. A mapper that matches by field name sees "GroupMain", while
     * bean introspection through getGroupMain reports the property as "groupMain".
     */
    private String GroupMain;
    private String add_time;
    /**
     * Starts as null and stays null until setYewu runs, so callers reading its fields must test
     * for null first.
     */
    private YewuBean yewu;
    /**
     * A primitive, so it starts as false rather than null. The accessor pair isCheck/setCheck
     * makes the bean property name "check", not "isCheck".
     */
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Only stores the flag; no other method in the class reads it, so callers alone decide what it
     * means.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getGroupMain() {
        return GroupMain;
    }

    public void setGroupMain(String groupMain) {
        GroupMain = groupMain;
    }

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

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public YewuBean getYewu() {
        return yewu;
    }

    public void setYewu(YewuBean yewu) {
        this.yewu = yewu;
    }

    /**
     * Static, so it can be created and filled without any GroupInfoData instance. Its fields are
     * either String or Object, and all start as null.
     */
    public static class YewuBean {

        private String id;
        private String name;
        /**
         * Declared as Object, so it can hold any reference type. A caller that needs text must
         * check the runtime type before casting, and a null value stays null.
         */
        private Object yyzz_name;
        private String phonenum;
        private Object landline;
        private Object nickname;
        private String sex;
        private String address;
        private String detailed_addr;
        private Object birthday;
        private String headimg;
        /**
         * Shares its name with the outer yewu field but is a String, not a YewuBean; the two are
         * unrelated values.
         */
        private String yewu;
        private String addtime;
        private String login_time;
        private String parent_id;
        private String path;
        private String orally;
        /**
         * Status values are text. "1".equals(getStatus()) returns false when the field is unset,
         * while getStatus().equals("1") throws NullPointerException in that case.
         */
        private String status;
        private String card_status;
        /**
         * Held as text, so sorting on it directly is lexicographic: "10" sorts before "9". Parse
         * it to a number to get numeric order.
         */
        private String listorder;
        private Object edition_num;
        private String read_fiel;
        private String parent_phone;
        private String appkey;
        private String appid;
        private String tuijian;
        /**
         * Arithmetic needs parsing first. Integer.parseInt throws NumberFormatException on null
         * and on "", so unset or empty scores must be handled before adding.
         */
        private String scores;
        private Object json_card_one;
        private Object json_card_two;
        private String signature;
        private String jpush_type;
        /**
         * Typed Object like yyzz_name, so its runtime type must be checked before any cast.
         */
        private Object app_token;
        private String type;
        private String vip_type;
        private String upgrade_type;
        private Object registration;
        private String landing;
        private Object htmlkey;
        /**
         * Kept as raw text with no date type. Ordering or comparing times means parsing them first
         * in whatever format they arrive.
         */
        private String out_time;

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

        public String getParent_phone() {
            return parent_phone;
        }

        public void setParent_phone(String parent_phone) {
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

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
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
    }
}
