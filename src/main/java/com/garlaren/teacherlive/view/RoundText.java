package com.garlaren.teacherlive.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text label used for the small rounded buttons and tags; its look comes from the layout.
 */
public class RoundText extends AppCompatTextView {
    public RoundText(Context context) {
        super(context);
    }

    public RoundText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
