/*
 * Measures and empties the app's cache directories: the internal cache always, and the external
 * cache only while external storage reports MEDIA_MOUNTED. Sizing walks each tree recursively,
 * summing file lengths, and turns the byte total into a two-decimal KB, MB or GB string; clearing
 * walks the same trees depth-first, deleting children before their parent.
 */
package com.soltenia.uhelp.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小计算与清除（内部缓存 + 外部缓存）
 */
public class DataCleanManager {

    /**
     * 缓存总大小，如 "12.35MB"
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        // The internal cache counts first; the external one is added under the same mounted check
        // that clearAllCache uses, so both methods cover the same folders.
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * 清除内部及外部缓存目录下的文件
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Returns false on null or as soon as any child fails to delete, leaving the rest of the tree
     * in place; on success the directory itself is removed too, not only its contents.
     */
    private static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        }
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    if (!deleteDir(new File(dir, child))) {
                        return false;
                    }
                }
            }
        }
        return dir.delete();
    }

    /**
     * 文件夹大小（字节）
     */
    private static long getFolderSize(File file) throws Exception {
        long size = 0;
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] fileList = file.listFiles();
        // listFiles gives null for a plain file or an unlistable directory, so its own length is
        // returned instead.
        if (fileList == null) {
            return file.length();
        }
        for (File f : fileList) {
            if (f.isDirectory()) {
                size = size + getFolderSize(f);
            } else {
                size = size + f.length();
            }
        }
        return size;
    }

    /**
     * 格式化大小：不足 1KB 显示 "0MB"，其余按 KB/MB/GB 保留两位小数
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0MB";
        }
        // Example: 5,000,000 bytes give 4882.8125 KB, then about 4.768 MB, which is below 1 GB, so
        // the result rounds half-up to "4.77MB".
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
