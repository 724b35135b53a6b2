// Stands in for the NetEase live player's observer: hears what the player goes through.
package com.netease.neliveplayer.playerkit.sdk;

import com.netease.neliveplayer.playerkit.sdk.model.MediaInfo;
import com.netease.neliveplayer.playerkit.sdk.model.StateInfo;

public interface LivePlayerObserver {

    void onPreparing();

    void onPrepared(MediaInfo mediaInfo);

    void onError(int what, int extra);

    void onHttpResponseInfo(int code, String header);

    void onBufferingStart();

    void onBufferingEnd();

    void onBuffering(int percentage);

    void onFirstVideoRendered();

    void onFirstAudioRendered();

    void onVideoDecoderOpen(int decodeType);

    void onStateChanged(StateInfo stateInfo);
}
