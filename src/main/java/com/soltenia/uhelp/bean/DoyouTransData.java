/*
 * One transport request: departure and receiving places, departure time, description, images,
 * status, creation time and a nested YewuBean user profile. Addresses appear twice, as single
 * strings under snake_case keys and as string lists under camelCase keys. The two forms are filled
 * and set independently, and no accessor keeps them in sync. Loosely typed Object fields keep
 * whatever JSON shape arrives, so readers must check types.
 */
package com.soltenia.uhelp.bean;

import java.util.List;

public class DoyouTransData {

    /**
     * id : 7
     * yewu_id : xxx
     * departure_address : 广东
     * daparture_time : 14984590
     * receiving_address : 北京
     * description : 25
     * images : ["https://files.example/uploads/images/xunqing/sample1.jpg","https://files.example/uploads/images/xunqing/sample2.jpg"]
     * status : 1
     * createtime : 1562730911
     * yewu : {"id":"1","name":"示例用户", ...}
     */

    private String id;
    /**
     * Held as text.
     */
    private String yewu_id;
    private String departure_address;
    private String receiving_address;
    private String description;
    /**
     * Typed Object, so Gson keeps whatever shape arrives. A JSON array becomes a List, a string
     * stays a String, and a number becomes a Double. The sample array of two image paths comes
     * back as a List of two Strings, so callers check with instanceof before casting.
     */
    private Object images;
    private String status;
    /**
     * Text; parse before comparing or formatting as a time.
     */
    private String createtime;
    /**
     * Filled only from a key spelled exactly departure_time, since no SerializedName alternates
     * are declared.
     */
    private String departure_time;
    /**
     * Null when the response carries no yewu object.
     */
    private YewuBean yewu;

    /**
     * Filled only from camelCase keys and unrelated to receiving_address above; setting one leaves
     * the other unchanged.
     */
    private List<String> receivingAddress;
    private List<String> departureAddress;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getYewu_id() {
        return yewu_id;
    }

    public void setYewu_id(String yewu_id) {
        this.yewu_id = yewu_id;
    }

    public String getDeparture_address() {
        return departure_address;
    }

    public void setDeparture_address(String departure_address) {
        this.departure_address = departure_address;
    }

    public String getReceiving_address() {
        return receiving_address;
    }

    public void setReceiving_address(String receiving_address) {
        this.receiving_address = receiving_address;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDeparture_time() {
        return departure_time;
    }

    public void setDeparture_time(String departure_time) {
        this.departure_time = departure_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the raw Object described on the field; casting without a type check can throw
     * ClassCastException.
     */
    public Object getImages() {
        return images;
    }

    public void setImages(Object images) {
        this.images = images;
    }

    public YewuBean getYewu() {
        return yewu;
    }

    public void setYewu(YewuBean yewu) {
        this.yewu = yewu;
    }

    public List<String> getReceivingAddress() {
        return receivingAddress;
    }

    public void setReceivingAddress(List<String> receivingAddress) {
        this.receivingAddress = receivingAddress;
    }

    public List<String> getDepartureAddress() {
        return departureAddress;
    }

    public void setDepartureAddress(List<String> departureAddress) {
        this.departureAddress = departureAddress;
    }


    /**
     * The user profile nested in a request. Nickname, birthday, headimg, edition_num and htmlkey
     * are typed Object, and the sample shows most of them as null. The rest are text, so large or
     * numeric values are kept exactly as sent.
     */
    public static class YewuBean {
        /**
         * id : 1
         * listorder : 1578214104238
         * name : 示例用户
         * nickname : null
         * sex : 2
         * birthday : null
         * headimg : null
         * yewu : 0
         * addtime : 1522121571
         * parent_id : null
         * path : null
         * status : 2
         * htmlkey : null
         * scores : 100
         * card_status : 2
         * read_fiel : 0
         * appkey : YOUR_APP_KEY
         * edition_num : 1.0
         * orally : null
         */

        private String id;
        private String name;
        private String phonenum;
        /**
         * Null in the sample; when present it is whatever JSON shape arrives, so callers cast only
         * after checking.
         */
        private Object nickname;
        private String sex;
        private String address;
        private String detailed_addr;
        private Object birthday;
        private Object headimg;
        private String yewu;
        private String addtime;
        private String parent_id;
        private String path;
        private String orally;
        private String status;
        private String card_status;
        /**
         * Text keeps the sample's 13-digit value intact; it exceeds the int maximum of 2147483647,
         * so parse it with Long, not Integer.
         */
        private String listorder;
        /**
         * The sample's 1.0 arrives as a Double when sent as a number and as a String when quoted,
         * so readers should handle both.
         */
        private Object edition_num;
        /**
         * Text flag read as sent.
         */
        private String read_fiel;
        private String parent_phone;
        private Object htmlkey;
        private String appkey;
        /**
         * Not in the sample; stays null when absent.
         */
        private String tuijian;
        private String scores;
        /**
         * Declared as String, so Gson accepts a JSON string here but rejects an object with a
         * JsonSyntaxException. Any structure inside the string must be parsed by the caller.
         */
        private String json_card_one;
        private String json_card_two;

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

        /**
         * Returns the raw value; check for null and type before use.
         */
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

        /**
         * May be a Double, a String or null depending on the response.
         */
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

        public String getAppkey() {
            return appkey;
        }

        public void setAppkey(String appkey) {
            this.appkey = appkey;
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

        public String getJson_card_one() {
            return json_card_one;
        }

        public void setJson_card_one(String json_card_one) {
            this.json_card_one = json_card_one;
        }

        public String getJson_card_two() {
            return json_card_two;
        }

        public void setJson_card_two(String json_card_two) {
            this.json_card_two = json_card_two;
        }
    }
}
