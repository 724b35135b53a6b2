/*
 * Loads each banner image with Glide, passing the path object through as given and center-cropping
 * it to fill the image view.
 */
package com.garlaren.teacherlive.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path)
                .centerCrop().into(imageView);
    }
}
