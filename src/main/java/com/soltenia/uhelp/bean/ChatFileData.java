/*
 * Wraps one FileNameBean under the file_name field, and that bean carries name, size and url as
 * strings. getFile_name returns null until setFile_name is called, so reading through it needs a
 * null check. size is a String, so any numeric use needs parsing first.
 */
package com.soltenia.uhelp.bean;

public class ChatFileData {
    private FileNameBean file_name;

    public FileNameBean getFile_name() {
        return file_name;
    }

    public void setFile_name(FileNameBean file_name) {
        this.file_name = file_name;
    }

    public static class FileNameBean {
        private String name;
        private String size;
        private String url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
