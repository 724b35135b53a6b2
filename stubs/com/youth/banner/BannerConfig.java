// Stand-in for the banner library's BannerConfig constants the app uses.
package com.youth.banner;

public class BannerConfig {
    public static final int RIGHT = 7;
}
