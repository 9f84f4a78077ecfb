/*
 * Stores four values with plain getters and setters and no validation; nothing here compares
 * versions.
 */
package com.soltenia.uhelp.bean;

/**
 * 最新发布的版本：版本号、版本名、更新说明和安装包地址
 */
public class VersionData {
    /**
     * An int, so it can be compared numerically where version_name cannot; it reads 0 until set,
     * which is lower than any positive code.
     */
    private int version_code;
    private String version_name;
    private String content;
    private String url;

    public int getVersion_code() {
        return version_code;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
