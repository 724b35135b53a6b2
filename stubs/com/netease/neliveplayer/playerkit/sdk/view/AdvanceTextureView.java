// Stands in for the NetEase live player's video view: a TextureView that nothing draws into.
package com.netease.neliveplayer.playerkit.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class AdvanceTextureView extends TextureView {

    public AdvanceTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The stand-in player never takes a surface from this view, so there is nothing to release. */
    public void releaseSurface() {
    }
}
