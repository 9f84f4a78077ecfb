/*
 * Reads the WeChat AppID from a system property, with a fixed default.
 */
package com.soltenia.uhelp.wxapi;

public class Constant {
    /**
     * 微信开放平台分配的 AppID，由设置 uhelp.wechat.appid 给出
     */
    public static final String WECHAT_APPID = System.getProperty("uhelp.wechat.appid", "YOUR_WECHAT_APP_ID");
}
