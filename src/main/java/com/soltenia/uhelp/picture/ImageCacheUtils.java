/*
 * Downloads an image through Glide into its disk cache and returns the cached file, with one
 * method for each style of the Glide request API. Both methods wait for the request to finish on
 * the calling thread. Each prints the stack trace of any exception and returns null.
 */
package com.soltenia.uhelp.picture;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * 用于获取缓存文件的工具类
 */
public class ImageCacheUtils {

    public static File getCacheFileTo4x(Context context, String url) {
        try {
            return Glide.with(context)
                    .downloadOnly()
                    .load(url)
                    .submit()
                    .get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static File getCacheFileTo3x(Context context, String url) {
        try {
            return Glide.with(context)
                    .load(url)
                    .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
