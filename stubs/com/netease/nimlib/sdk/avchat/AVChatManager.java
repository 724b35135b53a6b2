// Stands in for the NetEase AVChat manager: there is no call engine, so no video is set up.
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.avchat.video.AVChatTextureViewRenderer;

public class AVChatManager {

    private static final AVChatManager INSTANCE = new AVChatManager();

    private AVChatManager() {
    }

    public static AVChatManager getInstance() {
        return INSTANCE;
    }

    /** Returns false: nothing is rendered. */
    public boolean setupLocalVideoRender(AVChatTextureViewRenderer render, boolean mirror, int scalingType) {
        return false;
    }
}
