package com.soltenia.uhelp.wxapi;

/**
 * ShareResActivity 从这里取 copyFile，与 util.FileUtils 是同一份
 */
public class FileUtils extends com.soltenia.uhelp.util.FileUtils {
}
