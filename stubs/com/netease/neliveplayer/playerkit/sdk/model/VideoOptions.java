// Stands in for the NetEase live player's playback options.
package com.netease.neliveplayer.playerkit.sdk.model;

public class VideoOptions {

    public boolean hardwareDecode;
    public boolean isPlayLongTimeBackground;
    public VideoBufferStrategy bufferStrategy;
}
