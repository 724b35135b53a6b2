// Stands in for the NetEase live player's start options; the app passes none.
package com.netease.neliveplayer.playerkit.sdk.model;

public class SDKOptions {
}
