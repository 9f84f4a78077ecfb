/*
 * Holds fileName, a long size, fileSize, path and time, all set at once by the only constructor;
 * the class has no no-argument constructor.
 */
package com.soltenia.uhelp.bean;

public class FileListInfo {
    private String fileName;
    private long size;
    private String fileSize;
    private String path;
    private String time;

    /**
     * Arguments come in the order fileName, size, time, path, fileSize, which differs from the
     * field order. Because time, path and fileSize are all Strings, swapping them still compiles.
     * For example, new FileListInfo(n, 10L, t, p, s) stores t in time, p in path and s in
     * fileSize.
     */
    public FileListInfo(String fileName, long size, String time, String path, String fileSize) {
        this.fileName = fileName;
        this.size = size;
        this.time = time;
        this.path = path;
        this.fileSize = fileSize;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
