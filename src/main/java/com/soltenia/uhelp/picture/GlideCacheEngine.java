/*
 * Resolves the local file path of an image URL for the picture library by asking the Glide 4 cache
 * helper, and hands out a single lazily created engine instance.
 */
package com.soltenia.uhelp.picture;

import android.content.Context;

import com.luck.picture.lib.engine.CacheResourcesEngine;

import java.io.File;

/**
 * 加载缓存地址
 */
public class GlideCacheEngine implements CacheResourcesEngine {
    private static final int GLIDE_VERSION = 4;
    private static GlideCacheEngine instance;

    @Override
    public String onCachePath(Context context, String url) {
        // Waits for the helper to return a file; on any failure the helper gives null, and this
        // method then returns an empty string instead of null.
        File file = ImageCacheUtils.getCacheFileTo4x(context, url);
        if (file != null) {
            return file.getAbsolutePath();
        }
        return "";
    }

    private GlideCacheEngine() {
    }

    public static GlideCacheEngine createCacheEngine() {
        if (instance == null) {
            synchronized (GlideCacheEngine.class) {
                if (instance == null) {
                    instance = new GlideCacheEngine();
                }
            }
        }
        return instance;
    }
}
