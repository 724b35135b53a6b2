// Stands in for the NetEase live player's video scaling modes.
package com.netease.neliveplayer.playerkit.sdk.model;

public enum VideoScaleMode {
    NONE,
    FIT
}
