package com.soltenia.uhelp.util;

import android.os.Environment;

/**
 * 全局常量：本地缓存目录和状态标记
 */
public class Constance {
    /**
     * 缓存根目录（外部存储下的 uhelp 文件夹）
     */
    public static final String APP_CACHE_PATH = Environment.getExternalStorageDirectory().getPath() + "/uhelp";
    /**
     * 保存的图片
     */
    public static final String APP_CACHE_IMAGE = APP_CACHE_PATH + "/image";
    /**
     * 下载的文档（pdf、doc 等）
     */
    public static final String APP_CACHE_PDF = APP_CACHE_PATH + "/pdf";
    /**
     * 录音文件
     */
    public static final String APP_CACHE_AUDIO = APP_CACHE_PATH + "/audio";
    /**
     * 会话列表是否需要刷新（UChatFragment 显示时读取后复位）
     */
    public static boolean isRefresh = false;
}
