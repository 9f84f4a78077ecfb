/*
 * One row of the chat home list. It mixes server fields (ids, status, profile data, remark name,
 * flags, unread data) with client-only UI state: the draft text in edtContent, the isCheck flag
 * and the is_selected step. A nested ChatlastBeans carries the conversation's last message. Almost
 * every server value is text, so callers parse before comparing numbers.
 */
package com.soltenia.uhelp.bean;

public class ChatHomeListData {


    /**
     * id : 21
     * yewu_id : 371
     * creater_id : 370
     * addtime : 1573535917
     * status : 3
     * placement : 0
     * created_time : 0
     * is_mark : 0
     *  g_count : 1
     * chatlast : {"id":1502,"group_id":21,"send_yewu_id":370,"address":"","content":"你干嘛哦我！","type":0,"create_time":1574821790,"status":0}
     */

    private String creater_id;
    /**
     * Held as text; parse before any time arithmetic.
     */
    private String addtime;
    private String status;
    private String placement;
    /**
     * The only int server field here; it reads 0 when the response omits it.
     */
    private int is_mark;
    /**
     * Text even though it is a count; parse before adding.
     */
    private String g_count;
    /**
     * Null when the response has no chatlast object, so row rendering must check before reading
     * the last message.
     */
    private ChatlastBeans chatlast;
    private String id;
    private String name;
    private String phonenum;
    private String headimg;
    private String yewu;
    private String l_type;
    /**
     * User-set display name; null when no remark exists.
     */
    private String remarks; //设置备注名称
    private String vip_type; //会员类型  1 普通会员  2超级会员
    /**
     * Text flag read as it arrives; no mapping happens here.
     */
    private String card_status;
    private String signature;//个性签名
    private String is_shield; //是不是屏蔽消息
    private String is_name; //是不是置顶
    /**
     * Text, like chattime below, so neither can be summed or compared numerically without parsing.
     */
    private String chatnum;
    private String chattime;
    /**
     * Starts as an empty string, so an untouched row returns "" rather than null. Gson keeps that
     * default when the key is absent because the class has a default constructor.
     */
    private String edtContent = ""; //发送的内容
    /**
     * Local selection flag, read through isCheck() and written through setCheck(); false by
     * default.
     */
    private boolean isCheck;
    private  int is_selected; //   0无状态 第一次点击      1第二次点 选中


    /**
     * The bean never advances this; callers set 0 or 1 as the field comment describes.
     */
    public int getIs_selected() {
        return is_selected;
    }

    public void setIs_selected(int is_selected) {
        this.is_selected = is_selected;
    }

    public String getEdtContent() {
        return edtContent;
    }

    public void setEdtContent(String edtContent) {
        this.edtContent = edtContent;
    }

    public ChatlastBeans getChatlast() {
        return chatlast;
    }

    public void setChatlast(ChatlastBeans chatlast) {
        this.chatlast = chatlast;
    }

    public int getIs_mark() {
        return is_mark;
    }

    public void setIs_mark(int is_mark) {
        this.is_mark = is_mark;
    }

    public String getG_count() {
        return g_count;
    }

    public void setG_count(String g_count) {
        this.g_count = g_count;
    }

    public String getCreater_id() {
        return creater_id;
    }

    public void setCreater_id(String creater_id) {
        this.creater_id = creater_id;
    }

    public String getIs_name() {
        return is_name;
    }

    public void setIs_name(String is_name) {
        this.is_name = is_name;
    }

    public String getIs_shield() {
        return is_shield;
    }

    public void setIs_shield(String is_shield) {
        this.is_shield = is_shield;
    }

    /**
     * Bean-style boolean naming, so the property is exposed as check rather than isCheck.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getVip_type() {
        return vip_type;
    }

    public void setVip_type(String vip_type) {
        this.vip_type = vip_type;
    }

    public String getPlacement() {
        return placement;
    }

    public void setPlacement(String placement) {
        this.placement = placement;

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

    public String getPhonenum() {
        return phonenum;
    }

    public void setPhonenum(String phonenum) {
        this.phonenum = phonenum;
    }

    public String getL_type() {
        return l_type;
    }

    public void setL_type(String l_type) {
        this.l_type = l_type;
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

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getChatnum() {
        return chatnum;
    }

    public void setChatnum(String chatnum) {
        this.chatnum = chatnum;
    }

    public String getChattime() {
        return chattime;
    }

    public void setChattime(String chattime) {
        this.chattime = chattime;
    }


    /**
     * The last message of a conversation. Every field is text, including the numeric ids, type and
     * create_time in the sample.
     */
    public static class ChatlastBeans {
        /**
         * id : 1502
         * group_id : 21
         * send_yewu_id : 370
         * address :
         * content : 你干嘛哦我！
         * type : 0
         * create_time : 1574821790
         * status : 0
         */

        private String id;
        /**
         * receive_yewu_id, group_name and dele_type are absent from the sample and stay null if
         * the response lacks them.
         */
        private String send_yewu_id;
        private String receive_yewu_id;
        private String content;
        private String address;
        /**
         * Text even where the sample shows 0; compare with equals("0"), not as a number.
         */
        private String type;
        private String create_time;
        private String group_name; //群名称
        private String dele_type; //1弹出  0不弹出
        private String status;

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public String getDele_type() {
            return dele_type;
        }

        public void setDele_type(String dele_type) {
            this.dele_type = dele_type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSend_yewu_id() {
            return send_yewu_id;
        }

        public void setSend_yewu_id(String send_yewu_id) {
            this.send_yewu_id = send_yewu_id;
        }

        public String getReceive_yewu_id() {
            return receive_yewu_id;
        }

        public void setReceive_yewu_id(String receive_yewu_id) {
            this.receive_yewu_id = receive_yewu_id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

}
