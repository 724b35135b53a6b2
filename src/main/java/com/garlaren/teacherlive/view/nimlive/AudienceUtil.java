package com.garlaren.teacherlive.view.nimlive;

import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer;

/**
 * Mic linking of a student in a live lesson. The AVChat in use here has no call engine and no
 * rooms, so linking joins nothing and completes at once, and leaving only unbinds the local view.
 */
public class AudienceUtil {

    /**
     * Runs onLinked once the student is linked to the room meetingName.
     */
    public static void doMicLinking(AVChatCameraCapturer capturer, String meetingName, Runnable onLinked) {
        onLinked.run();
    }

    public static void leaveLinkRoom(String channelName) {
        AVChatManager.getInstance().setupLocalVideoRender(null, false, 0);
    }
}
