// Stands in for the NetEase live player's buffering choices.
package com.netease.neliveplayer.playerkit.sdk.model;

public enum VideoBufferStrategy {
    FLUENCY
}
