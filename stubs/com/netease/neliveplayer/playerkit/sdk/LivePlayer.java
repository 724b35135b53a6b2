// Stands in for the NetEase live player: reports the steps of starting and stopping, and decodes nothing.
package com.netease.neliveplayer.playerkit.sdk;

import android.os.Handler;
import android.os.Looper;

import com.netease.neliveplayer.playerkit.sdk.model.MediaInfo;
import com.netease.neliveplayer.playerkit.sdk.model.StateInfo;
import com.netease.neliveplayer.playerkit.sdk.model.VideoScaleMode;
import com.netease.neliveplayer.playerkit.sdk.view.AdvanceTextureView;

import java.util.ArrayList;
import java.util.List;

/**
 * Observers hear each report on the main thread, after the call that caused it has returned.
 */
public class LivePlayer {

    private final List<LivePlayerObserver> observers = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    LivePlayer() {
    }

    public void registerPlayerObserver(LivePlayerObserver observer, boolean register) {
        if (register) {
            observers.add(observer);
        } else {
            observers.remove(observer);
        }
    }

    public void start() {
        mainHandler.post(() -> {
            for (LivePlayerObserver observer : new ArrayList<>(observers)) {
                observer.onPreparing();
                observer.onPrepared(new MediaInfo());
                observer.onFirstVideoRendered();
                observer.onStateChanged(new StateInfo(StateInfo.State.PLAYING, 0));
            }
        });
    }

    public void stop() {
        mainHandler.post(() -> {
            for (LivePlayerObserver observer : new ArrayList<>(observers)) {
                observer.onStateChanged(new StateInfo(StateInfo.State.STOPPED, 0));
            }
        });
    }

    /** Nothing is drawn, so the view is not kept. */
    public void setupRenderView(AdvanceTextureView view, VideoScaleMode mode) {
    }

    public void onActivityResume(boolean resumePlay) {
    }

    public void onActivityStop(boolean stopPlay) {
    }
}
