/*
 * Compresses one image with Luban into the app's cache directory and reports the result through
 * the given listener. Images under 100 KB are left as they are. Empty paths and GIF files are
 * filtered out of compression, and launch starts the work.
 */
package com.garlaren.teacherlive.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 图片压缩
 */

public class ImageCompressUtils {

    /**
     * 压缩图片(小于100k的图片不压缩)
     */
    public static void compressPic(Context context, String path, OnCompressListener onCompressListener) {

        Luban.with(context)
                .load(path)
                .ignoreBy(100)// 小于100k的图片不压缩
                .setTargetDir(context.getCacheDir().getAbsolutePath())// 设置压缩后文件存储位置
                .filter(path1 -> !(TextUtils.isEmpty(path1) || path1.toLowerCase(Locale.getDefault()).endsWith(".gif")))//设置压缩过滤器,空路径和gif不需要压缩
                .setCompressListener(onCompressListener)
                .launch();
    }
}
