/*
 * Holds one stored chat record: id, create_time, data, isread, l_type and the send_yewu_id and
 * receive_yewu_id strings, plus a ChatPostBean with dele_type, address, create_time, type and
 * status. Every field is a String, so isread and status are compared as text, for example with
 * equals, not as booleans or numbers; plain accessor pairs are the only behavior.
 */
package com.soltenia.uhelp.bean;

public class SendChatResult {
    /**
     * chat_post is null until setChat_post runs, so code reading its fields must check for that
     * first.
     */
    private ChatPostBean chat_post;
    private String create_time;
    /**
     * data is a single String here, whereas SendChatMsg carries its payload as a DataBean object;
     * converting between the two forms is left to the caller.
     */
    private String data;
    private String id;
    private String isread;
    private String l_type;
    private String receive_yewu_id;
    private String send_yewu_id;

    public ChatPostBean getChat_post() {
        return chat_post;
    }

    public void setChat_post(ChatPostBean chat_post) {
        this.chat_post = chat_post;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getReceive_yewu_id() {
        return receive_yewu_id;
    }

    public void setReceive_yewu_id(String receive_yewu_id) {
        this.receive_yewu_id = receive_yewu_id;
    }

    public String getSend_yewu_id() {
        return send_yewu_id;
    }

    public void setSend_yewu_id(String send_yewu_id) {
        this.send_yewu_id = send_yewu_id;
    }

    public static class ChatPostBean {
        private String dele_type;
        private String address;
        /**
         * ChatPostBean has its own create_time, separate from the outer one; setting either leaves
         * the other unchanged.
         */
        private String create_time;
        private String type;
        private String status;

        public String getDele_type() {
            return dele_type;
        }

        public void setDele_type(String dele_type) {
            this.dele_type = dele_type;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
