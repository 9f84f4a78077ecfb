/*
 * Holds one feed entry: its text content and datetime, picture and URL lists, several int and
 * boolean states, the author's user_data, and its comments as a list of CommentsDetailBean.
 * Accessors only read and write fields, so related values such as follow_state and isfollow are
 * stored independently and nothing here keeps them consistent with each other. The two nested
 * static types are plain holders with no link back to the outer object.
 */
package com.soltenia.uhelp.bean;

import java.util.ArrayList;
import java.util.List;

public class RecommendData {
    /**
     * comments is a String stored apart from comments_detail; no code here derives one from the
     * other or keeps them equal.
     */
    private String comments;
    private List<CommentsDetailBean> comments_detail;
    private String content;
    private String datetime;
    /**
     * Int state fields default to 0 and booleans to false when never set, while the String fields
     * default to null, so code reading follow_state, give_state or is_selected cannot tell an
     * unset value from a stored 0.
     */
    private int follow_state;
    private String give_count;
    private String give_name;
    private int give_state;
    private String id;
    /**
     * is_red is typed List<String>, so a caller checks it for null and size rather than reading it
     * as a boolean.
     */
    private List<String> is_red;
    private int is_selected;
    private List<String> pic;
    /**
     * resourceid, resourceimg, resourcename and resourceurl are independent Strings; nothing here
     * checks that they describe the same item.
     */
    private String resourceid;
    private String resourceimg;
    private String resourcename;
    private String resourceurl;
    private String type;
    /**
     * urls is declared as ArrayList rather than List, unlike pic and is_red, so setUrls accepts
     * only an ArrayList or subclass and getUrls exposes the concrete type; changing it to List
     * changes both accessor signatures for every caller.
     */
    private ArrayList<String> urls;
    private UserDataBean user_data;
    private String userid;
    private String video_cove;
    /**
     * video_cove_height and video_cove_width are ints that default to 0, so a ratio built from
     * unset values gives NaN in floating point (0f / 0f) and throws ArithmeticException in integer
     * division.
     */
    private int video_cove_height;
    private int video_cove_width;
    /**
     * isfollow is stored apart from follow_state, and neither changes when the other is set.
     */
    private boolean check;
    private boolean isfollow;

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public List<CommentsDetailBean> getComments_detail() {
        return comments_detail;
    }

    public void setComments_detail(List<CommentsDetailBean> comments_detail) {
        this.comments_detail = comments_detail;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public int getFollow_state() {
        return follow_state;
    }

    public void setFollow_state(int follow_state) {
        this.follow_state = follow_state;
    }

    public String getGive_count() {
        return give_count;
    }

    public void setGive_count(String give_count) {
        this.give_count = give_count;
    }

    public String getGive_name() {
        return give_name;
    }

    public void setGive_name(String give_name) {
        this.give_name = give_name;
    }

    public int getGive_state() {
        return give_state;
    }

    public void setGive_state(int give_state) {
        this.give_state = give_state;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getIs_red() {
        return is_red;
    }

    public void setIs_red(List<String> is_red) {
        this.is_red = is_red;
    }

    public int getIs_selected() {
        return is_selected;
    }

    public void setIs_selected(int is_selected) {
        this.is_selected = is_selected;
    }

    public List<String> getPic() {
        return pic;
    }

    public void setPic(List<String> pic) {
        this.pic = pic;
    }

    public String getResourceid() {
        return resourceid;
    }

    public void setResourceid(String resourceid) {
        this.resourceid = resourceid;
    }

    public String getResourceimg() {
        return resourceimg;
    }

    public void setResourceimg(String resourceimg) {
        this.resourceimg = resourceimg;
    }

    public String getResourcename() {
        return resourcename;
    }

    public void setResourcename(String resourcename) {
        this.resourcename = resourcename;
    }

    public String getResourceurl() {
        return resourceurl;
    }

    public void setResourceurl(String resourceurl) {
        this.resourceurl = resourceurl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * object.
     */
    public ArrayList<String> getUrls() {
        return urls;
    }

    public void setUrls(ArrayList<String> urls) {
        this.urls = urls;
    }

    public UserDataBean getUser_data() {
        return user_data;
    }

    public void setUser_data(UserDataBean user_data) {
        this.user_data = user_data;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getVideo_cove() {
        return video_cove;
    }

    public void setVideo_cove(String video_cove) {
        this.video_cove = video_cove;
    }

    public int getVideo_cove_height() {
        return video_cove_height;
    }

    public void setVideo_cove_height(int video_cove_height) {
        this.video_cove_height = video_cove_height;
    }

    public int getVideo_cove_width() {
        return video_cove_width;
    }

    public void setVideo_cove_width(int video_cove_width) {
        this.video_cove_width = video_cove_width;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * The boolean field isfollow yields the accessor name isIsfollow, whose JavaBeans property
     * name is isfollow; renaming the field or the method alone breaks that pairing.
     */
    public boolean isIsfollow() {
        return isfollow;
    }

    public void setIsfollow(boolean isfollow) {
        this.isfollow = isfollow;
    }

    /**
     * UserDataBean keeps card_status and vip_type as Strings, whereas the YewuBean in
     * SearchResData keeps card_status as an int, so values moved between the two need converting.
     */
    public static class UserDataBean {
        private String headimg;
        private String name;
        private String signature;
        private String card_status;
        private String id;
        private String phonenum;
        private String address;
        private String detailed_addr;
        private String vip_type;

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getCard_status() {
            return card_status;
        }

        public void setCard_status(String card_status) {
            this.card_status = card_status;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPhonenum() {
            return phonenum;
        }

        public void setPhonenum(String phonenum) {
            this.phonenum = phonenum;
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

        public String getVip_type() {
            return vip_type;
        }

        public void setVip_type(String vip_type) {
            this.vip_type = vip_type;
        }
    }

    /**
     * parentid, to_uid and to_uname are stored exactly as given; no code here resolves them to
     * other CommentsDetailBean objects in the list.
     */
    public static class CommentsDetailBean {
        private String content;
        private String full_name;
        private String id;
        private String parentid;
        private String to_uid;
        private String to_uname;
        private String uid;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getFull_name() {
            return full_name;
        }

        public void setFull_name(String full_name) {
            this.full_name = full_name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getParentid() {
            return parentid;
        }

        public void setParentid(String parentid) {
            this.parentid = parentid;
        }

        public String getTo_uid() {
            return to_uid;
        }

        public void setTo_uid(String to_uid) {
            this.to_uid = to_uid;
        }

        public String getTo_uname() {
            return to_uname;
        }

        public void setTo_uname(String to_uname) {
            this.to_uname = to_uname;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
