/*
 * Groups a url string, an is_salesman string and a nested UserDetailBean record into one object,
 * each reachable through a getter and setter that store and return the value unchanged.
 * UserDetailBean carries nearly the same field set as OnLineServiceData plus extra fields such as
 * yonghu_id, office, admin_id, two int fields and two String lists. Several fields it shares with
 * OnLineServiceData have a different type in each class. Nothing is validated or copied, and a new
 * PersonURL has a null userDetail until setUserDetail is called.
 */
package com.soltenia.uhelp.bean;

import java.util.List;

public class PersonURL {

    /**
     * url has no access modifier, so any class in com.soltenia.uhelp.bean can read and write it
     * directly, bypassing setUrl. The other two fields are reachable only through their accessors.
     */
    String url;
    /**
     * Starts null. On a fresh instance, getUserDetail().getName() throws NullPointerException, so
     * populate or null-check this field before reading through it.
     */
    private UserDetailBean userDetail;
    /**
     * Held as a String rather than a boolean, so a caller deciding on it must compare text with
     * equals. It is null if never set, and calling equals on that null throws.
     */
    private String is_salesman;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public UserDetailBean getUserDetail() {
        return userDetail;
    }

    public void setUserDetail(UserDetailBean userDetail) {
        this.userDetail = userDetail;
    }

    public String getIs_salesman() {
        return is_salesman;
    }

    public void setIs_salesman(String is_salesman) {
        this.is_salesman = is_salesman;
    }

    /**
     * Declared static, so it holds no reference to an enclosing PersonURL and can be created on
     * its own with new PersonURL.UserDetailBean(). Like its outer class, it has only the implicit
     * no-argument constructor and no logic beyond field access.
     */
    public static class UserDetailBean {

        private String id;
        private String name;
        private Object yyzz_name;
        private String phonenum;
        /**
         * A String here, as are sex, parent_phone, signature and registration, all of which are
         * Object in OnLineServiceData. Moving values between the two classes therefore needs type
         * checks on those fields.
         */
        private String landline;
        private Object nickname;
        private String sex;
        private String address;
        /**
         * Separate from detailedaddr further down. The two fields are stored and read
         * independently, so setting one leaves the other unchanged, and a caller must pick which
         * one it reads.
         */
        private String detailed_addr;
        private Object birthday;
        private String headimg;
        private String yewu;
        private String addtime;
        private String login_time;
        private String parent_id;
        private String path;
        private String orally;
        private String status;
        private String card_status;
        private String listorder;
        private Object edition_num;
        private String read_fiel;
        private String parent_phone;
        private String appkey;
        private String appid;
        private String tuijian;
        private String scores;
        private Object json_card_one;
        private Object json_card_two;
        private String signature;
        private String jpush_type;
        private Object app_token;
        private String type;
        private String vip_type;
        private String upgrade_type;
        private String registration;
        private String landing;
        private Object htmlkey;
        /**
         * Typed Object here but String in OnLineServiceData, so getOut_time needs a type check
         * before it can be treated as text.
         */
        private Object out_time;
        private Object company;
        private Object position;
        private String yonghu_id;
        private String time;
        private String office;
        private String admin_id;
        /**
         * A primitive int, so it reads 0 until set. An unset value cannot be told apart from an
         * explicit 0, unlike the String fields, which stay null until assigned.
         */
        private int is_card_c;
        private String detailedaddr;
        /**
         * Both lists start null. The setter keeps the caller's List reference and the getter
         * returns that same reference. Adding to the returned list therefore changes this bean's
         * contents, and so does a caller changing its own list after calling setTids.
         */
        private List<String> tids;
        private List<String> typename;


        public int getIs_card_c() {
            return is_card_c;
        }

        public void setIs_card_c(int is_card_c) {
            this.is_card_c = is_card_c;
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

        public Object getOut_time() {
            return out_time;
        }

        public void setOut_time(Object out_time) {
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

        public String getDetailedaddr() {
            return detailedaddr;
        }

        public void setDetailedaddr(String detailedaddr) {
            this.detailedaddr = detailedaddr;
        }

        /**
         * Reads card_state, which is declared after these accessors. Java lets a method use a
         * field declared later in the class, so the placement has no effect on behaviour.
         */
        public int getCard_state() {
            return card_state;
        }

        public void setCard_state(int card_state) {
            this.card_state = card_state;
        }
        /**
         * A primitive int defaulting to 0, distinct from is_card_c. Setting one leaves the other
         * at its previous value, which is 0 if it was never set.
         */
        private int card_state;

        public List<String> getTids() {
            return tids;
        }

        public void setTids(List<String> tids) {
            this.tids = tids;
        }

        /**
         * Stored and returned by reference, like tids. Nothing here ties the lengths or order of
         * tids and typename together, so any pairing of their entries by index is up to the
         * caller.
         */
        public List<String> getTypename() {
            return typename;
        }

        public void setTypename(List<String> typename) {
            this.typename = typename;
        }
    }
}
