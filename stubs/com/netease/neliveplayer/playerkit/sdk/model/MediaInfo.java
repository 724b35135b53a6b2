// Stands in for the NetEase live player's media description; the stand-in decodes nothing, so it is empty.
package com.netease.neliveplayer.playerkit.sdk.model;

public class MediaInfo {
}
