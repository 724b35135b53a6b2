/*
 * Wraps Glide loading into an ImageView in several variants. These cover a plain load from a path
 * or drawable resource, caller-supplied request options, placeholder and error images, circle crop
 * and rounded corners. The loadImageMore pair take a field that may hold several comma-separated
 * paths and show only the first, or the launcher icon when the field is empty.
 */
package com.garlaren.teacherlive.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.garlaren.teacherlive.R;

public class ImageLoadUtil {

    public static void loadImage(Context context, String path, ImageView iv) {
        Glide.with(context)
                .load(path)
                .into(iv);
    }

    public static void loadImage(Context context, String path, RequestOptions requestOptions, ImageView iv) {
        Glide.with(context)
                .load(path)
                .apply(requestOptions)
                .into(iv);
    }

    public static void loadImage(Context context, int resource, ImageView iv) {
        Glide.with(context)
                .load(resource)
                .into(iv);
    }


    /**
     * An empty or null path falls back to the launcher icon, and "a.jpg,b.jpg" loads "a.jpg".
     */
    public static void loadImageMore(Context context, String path, ImageView iv) {
        if (TextUtils.isEmpty(path)) {
            loadImage(context, R.mipmap.ic_launcher, iv);
        } else {
            // Only the first entry is used. A leading comma, as in ",b.jpg", makes that entry
            // empty, while split drops trailing empties, so "a.jpg," gives "a.jpg".
            if (path.contains(",")) {
                String path1 = path.split(",")[0];
                loadImage(context, path1, iv);
            } else {
                loadImage(context, path, iv);
            }
        }
    }

    /**
     * Picks a path the same way as above and applies the request options to it. The launcher-icon
     * fallback loads without those options.
     */
    public static void loadImageMore(Context context, String path, RequestOptions requestOptions, ImageView iv) {
        if (TextUtils.isEmpty(path)) {
            loadImage(context, R.mipmap.ic_launcher, iv);
        } else {
            if (path.contains(",")) {
                String path1 = path.split(",")[0];
                loadImage(context, path1, requestOptions, iv);
            } else {
                loadImage(context, path, requestOptions, iv);
            }
        }
    }

    public static void loadImage(Context context, String path, int placeHolde, ImageView iv) {
        Glide.with(context)
                .load(path)
                .placeholder(placeHolde)
                .into(iv);
    }

    public static void loadImage(Context context, String path, int placeHolde, int error, ImageView iv) {
        Glide.with(context)
                .load(path)
                .placeholder(placeHolde)
                .error(error)
                .into(iv);
    }

    /**
     * CircleCrop clips the loaded image to a circle. The placeholder shows while loading and the
     * error image on failure.
     */
    public static void loadCircleImage(Context context, String path, int placeHolde, int error, ImageView iv) {

        Glide.with(context)
                .load(path)
                .transform(new CircleCrop())
                .placeholder(placeHolde)
                .error(error)
                .into(iv);
    }

    /**
     * round is the corner radius in pixels, as RoundedCorners expects.
     */
    public static void loadRoundedCornersImage(Context context, String path, int round, ImageView iv) {

        Glide.with(context)
                .load(path)
                .transform(new RoundedCorners(round))
                .into(iv);
    }
}
