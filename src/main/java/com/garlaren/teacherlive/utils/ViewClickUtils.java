package com.garlaren.teacherlive.utils;

import android.os.SystemClock;

/**
 * App-wide tap debounce: a tap within MIN_CLICK_DELAY of the last accepted one is a fast click.
 */
public class ViewClickUtils {
    private static final long MIN_CLICK_DELAY = 500;
    // Far enough in the past that the first tap is always accepted.
    private static long lastClickTime = -MIN_CLICK_DELAY;

    /**
     * Returns true for a tap to drop. An accepted tap restarts the window, a dropped one does not.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_DELAY) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
