// Stands in for ShareSDK's OnekeyShare: hands the title, text and link to Android's share sheet.
package cn.sharesdk.onekeyshare;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

/**
 * The platform and the image are accepted but not used: the system chooser picks the target, and
 * a bitmap can't be passed to another app without a content provider.
 */
public class OnekeyShare {

    private String title;
    private String text;
    private String url;
    private PlatformActionListener callback;

    public void setPlatform(String platform) {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageData(Bitmap bitmap) {
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    /** Opens the chooser; completion is reported as soon as it is shown. */
    public void show(Context context) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, text == null ? url : text + "\n" + url);
        Intent chooser = Intent.createChooser(send, title);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Platform platform = new Platform();
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onError(platform, 0, e);
            }
            return;
        }
        if (callback != null) {
            callback.onComplete(platform, 0, new HashMap<>());
        }
    }
}
