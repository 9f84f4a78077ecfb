/*
 * Holds one outgoing chat message: routing strings fromid and toid, group_name and group_headimg,
 * read and type strings, and a DataBean payload. The payload holds con plus optional fields:
 * fileName and size, lat and lng, thumbImg with int width and height, title, invitee, time, from
 * and chatId. Only plain accessors exist, so nothing here selects fields by type or checks which
 * ones are set.
 */
package com.soltenia.uhelp.bean;

public class SendChatMsg {
    private DataBean data;
    private String fromid;
    private String group_headimg;
    private String group_name;
    /**
     * read is a String, not a boolean, so its value is whatever text the caller sets.
     */
    private String read;
    private String toid;
    /**
     * The outer type and DataBean.type are separate fields; setting one leaves the other
     * unchanged, so a caller that relies on both must set both.
     */
    private String type;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getFromid() {
        return fromid;
    }

    public void setFromid(String fromid) {
        this.fromid = fromid;
    }

    public String getGroup_headimg() {
        return group_headimg;
    }

    public void setGroup_headimg(String group_headimg) {
        this.group_headimg = group_headimg;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getRead() {
        return read;
    }

    public void setRead(String read) {
        this.read = read;
    }

    public String getToid() {
        return toid;
    }

    public void setToid(String toid) {
        this.toid = toid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static class DataBean {
        private String chatId;
        private String con;
        private String fileName;
        private String type;
        private String from;
        /**
         * width and height are ints defaulting to 0, so a message without them set carries 0 by 0
         * rather than an absent size.
         */
        private int height;
        private String invitee;
        /**
         * lat and lng are Strings, so coordinates keep the caller's text form; converting them
         * with Double.parseDouble throws NumberFormatException on blank or malformed text.
         */
        private String lat;
        private String lng;
        /**
         * size is also a String, stored apart from width and height.
         */
        private String size;
        private String thumbImg;
        private String time;
        private String title;
        private int width;

        public String getChatId() {
            return chatId;
        }

        public void setChatId(String chatId) {
            this.chatId = chatId;
        }

        public String getCon() {
            return con;
        }

        public void setCon(String con) {
            this.con = con;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getInvitee() {
            return invitee;
        }

        public void setInvitee(String invitee) {
            this.invitee = invitee;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getThumbImg() {
            return thumbImg;
        }

        public void setThumbImg(String thumbImg) {
            this.thumbImg = thumbImg;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
