/*
 * Stores one chat record as a greenDAO entity: @Entity makes greenDAO persist these fields as
 * table columns, and @Id makes id the key. The message body stays as the raw data string; nothing
 * in this class parses it into a DataObject, and because DataObject is not a field of the entity
 * it is never stored itself. Every field, in the entity and in DataObject, has a plain getter and
 * setter. Adding, removing or renaming a field here changes the entity's columns.
 */
package com.soltenia.uhelp.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 聊天记录：服务器推送/历史接口的一条消息，也是本地数据库(greenDAO)的实体。
 * data 是 JSON 字符串，解析为 {@link DataObject}
 */
@Entity
public class ChatRecordData {
    /**
     * As the primary key, id must be unique among stored rows. A second row with the same id
     * conflicts with the stored one instead of becoming a separate record.
     */
    @Id
    private String id;
    private String searchId;//本地查询用：会话对方的 id
    private String create_time;
    /**
     * Kept unparsed, so the column stores whatever text was set, and changing the shape of
     * DataObject does not alter the table.
     */
    private String data;
    private String dele_type;
    /**
     * fromid and toid are plain strings; this class never derives searchId from them, so searchId
     * must be set on its own.
     */
    private String fromid;
    private String group_headimg;
    private String group_name;
    private String is_play;
    /**
     * An int, so a record whose value was never set reads back as 0 rather than null. The same
     * holds for is_time.
     */
    private int is_receive;
    private int is_time;
    private String isread;
    private String l_type;
    private String read;
    private String receive_yewu_id;
    private String status;
    private String time;
    private String toid;
    private String type;
    /**
     * A String, not a number, so counting or comparing unread_count needs parsing by the caller
     * first.
     */
    private String unread_count;
    private String address;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSearchId() {
        return searchId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDele_type() {
        return dele_type;
    }

    public void setDele_type(String dele_type) {
        this.dele_type = dele_type;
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

    public String getIs_play() {
        return is_play;
    }

    public void setIs_play(String is_play) {
        this.is_play = is_play;
    }

    public int getIs_receive() {
        return is_receive;
    }

    public void setIs_receive(int is_receive) {
        this.is_receive = is_receive;
    }

    public int getIs_time() {
        return is_time;
    }

    public void setIs_time(int is_time) {
        this.is_time = is_time;
    }

    public String getIsread() {
        return isread;
    }

    public void setIsread(String isread) {
        this.isread = isread;
    }

    public String getL_type() {
        return l_type;
    }

    public void setL_type(String l_type) {
        this.l_type = l_type;
    }

    public String getRead() {
        return read;
    }

    public void setRead(String read) {
        this.read = read;
    }

    public String getReceive_yewu_id() {
        return receive_yewu_id;
    }

    public void setReceive_yewu_id(String receive_yewu_id) {
        this.receive_yewu_id = receive_yewu_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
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

    public String getUnread_count() {
        return unread_count;
    }

    public void setUnread_count(String unread_count) {
        this.unread_count = unread_count;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * data 字段里的消息内容
     */
    public static class DataObject {
        private String con;
        private String cons;
        private String fileName;
        private String from;
        /**
         * height and width are ints, so content that never set them reads 0 for both.
         */
        private int height;
        private String invitee;
        /**
         * lat and lng are Strings, so any numeric use needs parsing first. An unparseable value
         * fails at that parse, not when it is set here.
         */
        private String lat;
        private String lng;
        /**
         * size is a String, so any arithmetic on it needs parsing by the caller.
         */
        private String size;
        private String thumbImg;
        private String time;
        private String title;
        /**
         * This type belongs to DataObject and is separate from the outer ChatRecordData type; the
         * two are set independently.
         */
        private String type;
        private int width;

        public String getCon() {
            return con;
        }

        public void setCon(String con) {
            this.con = con;
        }

        public String getCons() {
            return cons;
        }

        public void setCons(String cons) {
            this.cons = cons;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
