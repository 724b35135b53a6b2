// Stand-in for the rating bar library's ScaleRatingBar (the app's XML class); all behaviour is in BaseRatingBar.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

public class ScaleRatingBar extends BaseRatingBar {
    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
