/*
 * Holds one follow record: a few id and time fields, an int follow state, and a nested
 * UserDataBean with a long list of profile fields. Each method only reads or replaces one field,
 * so instances impose no call order and accept null for every reference field. UserDataBean is
 * declared separately from GroupInfoData.YewuBean and shares no type with it.
 */
package com.soltenia.uhelp.bean;

public class MyFollowData {

    private String id;
    /**
     * Unlike the other ids here, this one is an Object. A caller must check its runtime type
     * before treating it as text.
     */
    private Object cid;
    private String mid;
    private String yid;
    private String add_time;
    /**
     * Null until setUser_data runs; reading nested fields without a null check throws
     * NullPointerException.
     */
    private UserDataBean user_data;

    /**
     * A primitive int, so it reads 0 when never set and can never be null, unlike the String
     * fields beside it.
     */
    private int follow_state;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Object getCid() {
        return cid;
    }

    public void setCid(Object cid) {
        this.cid = cid;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getYid() {
        return yid;
    }

    public void setYid(String yid) {
        this.yid = yid;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public UserDataBean getUser_data() {
        return user_data;
    }

    public void setUser_data(UserDataBean user_data) {
        this.user_data = user_data;
    }

    public int getFollow_state() {
        return follow_state;
    }

    public void setFollow_state(int follow_state) {
        this.follow_state = follow_state;
    }

    /**
     * Very close to GroupInfoData.YewuBean, but several types differ: yyzz_name, landline and
     * registration are String here, appid is Object, and company and position exist only here.
     * Because neither type extends the other, moving data between them means copying field by
     * field and converting those mismatched fields.
     */
    public static class UserDataBean {

        private String id;
        private String name;
        /**
         * String here, whereas the matching field in GroupInfoData.YewuBean is Object. Code
         * written against one type cannot be reused on the other unchanged.
         */
        private String yyzz_name;
        private String phonenum;
        private String landline;
        private Object nickname;
        private String sex;
        private String address;
        private String detailed_addr;
        private Object birthday;
        private String headimg;
        private String yewu;
        private String addtime;
        private String login_time;
        private String parent_id;
        private String path;
        private String orally;
        /**
         * Compare with the literal first, as in "1".equals(getStatus()); calling equals on the
         * getter result throws NullPointerException when the field is unset.
         */
        private String status;
        private String card_status;
        /**
         * Held as text, so a plain string sort puts "10" before "9". Parse to a number for numeric
         * order.
         */
        private String listorder;
        private Object edition_num;
        private String read_fiel;
        private String parent_phone;
        private String appkey;
        /**
         * An Object here but a String in GroupInfoData.YewuBean, so check its runtime type before
         * treating it as text.
         */
        private Object appid;
        private String tuijian;
        /**
         * Must be parsed before arithmetic. Integer.parseInt(null) and Integer.parseInt("") both
         * throw NumberFormatException.
         */
        private String scores;
        private Object json_card_one;
        private Object json_card_two;
        private String signature;
        private String jpush_type;
        private Object app_token;
        private String type;
        private String vip_type;
        private String upgrade_type;
        /**
         * A String here, where GroupInfoData.YewuBean declares it as Object.
         */
        private String registration;
        private String landing;
        private Object htmlkey;
        private String out_time;
        /**
         * Found only in this bean. Both company and position are typed Object, so their runtime
         * type must be checked before use.
         */
        private Object company;
        private Object position;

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

        public String getYyzz_name() {
            return yyzz_name;
        }

        public void setYyzz_name(String yyzz_name) {
            this.yyzz_name = yyzz_name;
        }

        public String getPhonenum() {
            return phonenum;
        }

        public void setPhonenum(String phonenum) {
            this.phonenum = phonenum;
        }

        public String getLandline() {
            return landline;
        }

        public void setLandline(String landline) {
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

        public Object getAppid() {
            return appid;
        }

        public void setAppid(Object appid) {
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

        public String getRegistration() {
            return registration;
        }

        public void setRegistration(String registration) {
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
}
