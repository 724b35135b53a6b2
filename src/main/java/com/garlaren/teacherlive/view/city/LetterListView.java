/*
 * Draws 26 letters in equal horizontal bands down the view's height and maps a touch's y position
 * to the same band. touched holds the band under the finger, or -1. It drives the highlight colour
 * in onDraw, and it lets a letter be reported only when the finger enters a new band.
 */
package com.garlaren.teacherlive.view.city;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Vertical A-Z index bar. Touching or sliding over it reports the letter under the finger; lifting
 * the finger reports cancel().
 */
public class LetterListView extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    /**
     * -1 means no finger is down and no letter is highlighted.
     */
    private int touched = -1;

    public LetterListView(Context context) {
        this(context, null);
    }

    public LetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(SizeUtils.sp2px(11));
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellHeight = (float) getHeight() / LETTERS.length;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Shifts the baseline so the text's ascent-to-descent box is centred in its band. With a
        // 520 px height, each band is 20 px tall.
        float baseline = cellHeight / 2 - (fm.ascent + fm.descent) / 2;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == touched ? Color.parseColor("#65A4F8") : Color.parseColor("#666666"));
            canvas.drawText(LETTERS[i], getWidth() / 2f, i * cellHeight + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With a 520 px height, y = 105 gives 105 / 520 * 26 = 5.25, truncated to 5, which is "F".
        // A y slightly above the top also truncates to 0 and maps to "A".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Sliding within one band reports nothing new. Indexes past either end are
                // ignored, and the last letter stays highlighted.
                if (index != touched && index >= 0 && index < LETTERS.length) {
                    touched = index;
                    if (listener != null) listener.onTouchingLetterChanged(LETTERS[index]);
                    invalidate();
                }
                // Returning true for every action keeps the gesture's later moves and its final up
                // coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting or cancelling clears the highlight and calls cancel(), whether or not a
                // letter was reported.
                touched = -1;
                if (listener != null) listener.cancel();
                invalidate();
                return true;
            default:
                return true;
        }
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);

        void cancel();
    }
}
