// Stands in for the NetEase live player's factory.
package com.netease.neliveplayer.playerkit.sdk;

import android.content.Context;

import com.netease.neliveplayer.playerkit.sdk.model.SDKOptions;
import com.netease.neliveplayer.playerkit.sdk.model.VideoOptions;

public class PlayerManager {

    private PlayerManager() {
    }

    /** Nothing to load: the stand-in has no decoder. */
    public static void init(Context context, SDKOptions options) {
    }

    /** The URL and options are not used: the stand-in pulls no stream. */
    public static LivePlayer buildLivePlayer(Context context, String url, VideoOptions options) {
        return new LivePlayer();
    }
}
