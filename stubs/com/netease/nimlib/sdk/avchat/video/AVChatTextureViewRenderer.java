// Stands in for the NetEase AVChat video view: an empty View, since no video is received.
package com.netease.nimlib.sdk.avchat.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AVChatTextureViewRenderer extends View {

    public AVChatTextureViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
