/*
 * Gives the banner image views with 8dp rounded corners and no border. Each image is then loaded
 * with Glide from the fixed image host plus the item's path, center-cropped.
 */
package com.garlaren.teacherlive.utils;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.youth.banner.loader.ImageLoader;

public class GlideRoundImageLoader extends ImageLoader {
    @Override
    public ImageView createImageView(Context context) {
        QMUIRadiusImageView imageView = new QMUIRadiusImageView(context);
        imageView.setBorderWidth(0);
        imageView.setCornerRadius(SizeUtils.dp2px(8));
        return imageView;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The path's text is appended to the host, so the banner data is expected to hold relative
        // paths rather than full URLs.
        Glide.with(context).load("https://images.example/" + path.toString())
                .centerCrop()
                .into(imageView);
    }
}
