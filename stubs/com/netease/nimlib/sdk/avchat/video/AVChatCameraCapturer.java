// Stands in for the NetEase AVChat camera capturer: a type only, nothing captures.
package com.netease.nimlib.sdk.avchat.video;

public class AVChatCameraCapturer {
}
