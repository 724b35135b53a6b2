/*
 * Measures and clears the app's cache folders. getTotalCacheSize adds up file sizes in the
 * internal cache directory and, when external storage is mounted, the external one. It then
 * formats the byte count as MB, GB or TB with two decimals. clearAllCache removes the same
 * directories recursively and, with external storage mounted, also deletes two WebView database
 * files.
 */
package com.garlaren.teacherlive.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.math.BigDecimal;

/**
 * 清除缓存
 */

public class CleanDataUtils {

    /**
     * 获取缓存大小
     *
     * @param context 上下文
     * @return 格式化后的缓存大小
     */
    public static String getTotalCacheSize(Context context) {
        long cacheSize = getFolderSize(context.getCacheDir());
        // The external cache is counted only while storage is mounted; otherwise only the internal
        // cache size is reported.
        if (TextUtils.equals(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(Double.parseDouble("" + cacheSize));
    }

    /**
     * 清除缓存文件
     *
     * @param context 上下文
     */
    public static void clearAllCache(Context context) {
        // deleteDir's result is ignored here, so a partial failure is not reported to the caller.
        deleteDir(context.getCacheDir());
        if (TextUtils.equals(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
            context.deleteDatabase("webview.db");
            context.deleteDatabase("webviewCache.db");
        }

    }

    /**
     * 递归删除文件夹
     *
     * @param dir 文件夹
     * @return 是否删除成功
     */
    private static Boolean deleteDir(File dir) {
        // Children are removed before the directory itself, because a directory can only be
        // deleted once it is empty. The first child that fails stops the walk and returns false,
        // leaving the remaining entries in place.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    boolean success = deleteDir(new File(dir, child));
                    if (!success) {
                        return false;
                    }
                }
            }
            return dir.delete();
        } else if (dir != null) {
            return dir.delete();
        } else {
            // A null directory, such as an unavailable external cache, counts as a failed delete.
            return false;
        }
    }

    /**
     * 获取文件夹大小
     *
     * @param file 文件
     * @return 文件夹内所有文件的总大小
     */
    private static Long getFolderSize(File file) {
        long size = 0;
        if (file != null) {
            File[] fileList = file.listFiles();
            if (fileList != null) {
                int num = fileList.length;
                if (num > 0) {
                    for (File f : fileList) {
                        // Subfolders are summed recursively, and a folder whose listing returns
                        // null adds zero.
                        size += f.isDirectory() ? getFolderSize(f) : f.length();
                    }
                }
            }
        }
        return size;
    }

    /**
     * 设置缓存大小的单位
     *
     * @param size 字节数
     * @return 保留两位小数后的描述
     */
    private static String getFormatSize(Double size) {
        // Sizes under 1 GB are always shown in MB, even tiny ones. For example, 5,242,880 bytes
        // gives 5.00MB and 3,000 bytes gives 0.00MB.
        double megaByte = size / 1024 / 1024;
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result1 = new BigDecimal(megaByte);
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result2 = new BigDecimal(gigaByte);
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        BigDecimal result4 = BigDecimal.valueOf(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
