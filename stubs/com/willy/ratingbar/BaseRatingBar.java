// Stand-in for the rating bar library's BaseRatingBar: five stars drawn on a Canvas, set by tap or drag.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BaseRatingBar extends View {
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    /**
     * Fixed at five; srb_numStars and the library's sizing and drawable attributes are not read
     * here, unlike the library.
     */
    private static final int STARS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rating;
    private OnRatingChangeListener ratingListener;
    // The library's srb_clickable and srb_scrollable (default true): whether a tap, and a drag, set the rating.
    private final boolean clickable, scrollable;

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        String app = "http://schemas.android.com/apk/res-auto";
        clickable = attrs == null || attrs.getAttributeBooleanValue(app, "srb_clickable", true);
        scrollable = attrs == null || attrs.getAttributeBooleanValue(app, "srb_scrollable", true);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        ratingListener = listener;
    }

    public void setRating(float rating) {
        // Calls no listener, unlike the library, whose setRating reports the change with fromUser
        // false.
        this.rating = Math.max(0, Math.min(STARS, rating));
        invalidate();
    }

    public float getRating() {
        return rating;
    }

    private float starSize() {
        return Math.min(getHeight(), getWidth() / (float) STARS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STARS, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || !clickable && !scrollable) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // Whole stars: the star under the finger and all before it.
            float value = Math.max(1, Math.min(STARS, (float) Math.ceil(event.getX() / starSize())));
            if (value != rating && (action == MotionEvent.ACTION_MOVE ? scrollable : clickable)) {
                rating = value;
                invalidate();
                if (ratingListener != null) ratingListener.onRatingChange(this, value, true);
            }
            if (action == MotionEvent.ACTION_DOWN) getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }
        return action == MotionEvent.ACTION_CANCEL;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        if (size <= 0) return;
        for (int i = 0; i < STARS; i++) {
            buildStar(i * size, size);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.LTGRAY);
            canvas.drawPath(star, paint);
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                // A partly filled star (e.g. 4.5) is clipped to its share of the width.
                canvas.save();
                canvas.clipRect(i * size, 0, i * size + fill * size, size);
                // Stars are drawn as gray and amber paths, where the library draws its empty and
                // filled star drawables.
                paint.setColor(Color.rgb(255, 183, 0));
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float size) {
        star.reset();
        float cx = left + size / 2, cy = size / 2, outer = size * 0.45f, inner = outer * 0.4f;
        for (int p = 0; p < 10; p++) {
            double angle = Math.PI / 5 * p - Math.PI / 2;
            float r = p % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle)), y = cy + (float) (r * Math.sin(angle));
            if (p == 0) star.moveTo(x, y); else star.lineTo(x, y);
        }
        star.close();
    }
}
