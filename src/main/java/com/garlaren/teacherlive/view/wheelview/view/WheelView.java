/*
 * Renders a vertical picker whose scroll state is the float position, counted in items. Drag moves
 * change position directly. Release hands it to a Scroller that works in pixels (position times
 * row height), and computeScroll copies the scroller back into position on each drawn frame. When
 * the scroller stops, settle rounds position to a valid index and stores it in currentItem,
 * calling the listener only if the index changed. Cyclic wheels wrap indices with floorMod; other
 * wheels clamp position and targets to the list.
 */
package com.garlaren.teacherlive.view.wheelview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.garlaren.teacherlive.view.wheelview.adapter.WheelAdapter;

/**
 * Vertical picker wheel. Draws the adapter's items with the centred one highlighted, scrolls by
 * drag and fling, and snaps to an item; the listener hears the new index once the wheel settles.
 */
public class WheelView extends View {
    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    /**
     * The index last settled on or set; it is compared in settle so that the listener hears only
     * real changes.
     */
    private int currentItem;
    /**
     * Scroll position in items; fractional while moving.
     */
    private float position;
    /**
     * Rows the view is measured for; setItemsVisibleCount keeps this odd.
     */
    private int visibleCount = 7;
    private float textSize, outTextSize;
    private int colorCenter = Color.parseColor("#333333");
    private int colorOut = Color.parseColor("#999999");
    private int dividerColor = Color.parseColor("#DDDDDD");
    private boolean cyclic, alphaGradient;
    private int gravity = Gravity.CENTER;
    private float lineSpacingMultiplier = 1.6f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private float lastY;
    private boolean scrolling;
    /**
     * Platform fling velocity bounds, in pixels per second. A release slower than minFling snaps
     * to the nearest item instead of flinging.
     */
    private final int minFling, maxFling;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        minFling = config.getScaledMinimumFlingVelocity();
        maxFling = config.getScaledMaximumFlingVelocity();
        textSize = sp(18);
        outTextSize = sp(15);
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the current item (clamped to the new list), so it can be set before or after.
     */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // Stops any scroll still running, so a later settle cannot apply a position computed
        // against the old list.
        scroller.forceFinished(true);
        scrolling = false;
        int count = count();
        // A non-cyclic wheel pulls a too-large current item back to the last one. For example, 9
        // on a five-item list becomes 4, and an empty list gives 0.
        if (!cyclic && currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        position = currentItem;
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        scrolling = false;
        // Jumps without animation and without calling the listener; the index is stored as given.
        currentItem = index;
        position = index;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setItemsVisibleCount(int count) {
        // An odd count keeps one item in the middle.
        visibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setTextSize(float size) {
        textSize = sp(size);
        requestLayout();
        invalidate();
    }

    public void setOutTextSize(float size) {
        outTextSize = sp(size);
        requestLayout();
        invalidate();
    }

    public void setTextColorCenter(int color) {
        colorCenter = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        colorOut = color;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        requestLayout();
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        // With the defaults, 18 sp and 15 sp times 1.6 gives 28.8 sp. At a density of 2 that is 36
        // px × 1.6 = 57.6 px per row.
        return Math.max(textSize, outTextSize) * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Seven rows of 57.6 px give 403 px plus padding. resolveSize then lets an exact or
        // smaller parent limit win.
        int height = (int) (itemHeight() * visibleCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = count();
        float h = itemHeight();
        float cy = getHeight() / 2f;
        // Two dividers frame the centre row, each half a row from the middle. A fully transparent
        // colour skips them.
        if (Color.alpha(dividerColor) != 0) {
            paint.setColor(dividerColor);
            canvas.drawLine(0, cy - h / 2, getWidth(), cy - h / 2, paint);
            canvas.drawLine(0, cy + h / 2, getWidth(), cy + h / 2, paint);
        }
        // Dividers still draw on an empty wheel; only the text needs items.
        if (count == 0) return;
        float x;
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                paint.setTextAlign(Paint.Align.LEFT);
                x = getPaddingLeft();
                break;
            case Gravity.RIGHT:
                paint.setTextAlign(Paint.Align.RIGHT);
                x = getWidth() - getPaddingRight();
                break;
            default:
                paint.setTextAlign(Paint.Align.CENTER);
                x = getWidth() / 2f;
                break;
        }
        // One row beyond each half keeps partly visible edge rows drawn. With 7 rows, half is 4;
        // at position 2.3, first is 2 − 4 = −2 and last is 3 + 4 = 7.
        int half = visibleCount / 2 + 1;
        int first = (int) Math.floor(position) - half;
        int last = (int) Math.ceil(position) + half;
        for (int i = first; i <= last; i++) {
            int index = i;
            if (cyclic) {
                // floorMod keeps negative rows on the list. With 5 items, row −1 shows item 4.
                index = Math.floorMod(i, count);
            } else if (i < 0 || i >= count) {
                continue;
            }
            float distance = Math.abs(i - position);
            // The row within half an item of position gets the centre size and colour. At position
            // 2.3, row 2 (distance 0.3) is the centre row.
            boolean center = distance < 0.5f;
            paint.setTextSize(center ? textSize : outTextSize);
            paint.setColor(center ? colorCenter : colorOut);
            if (alphaGradient) {
                // Alpha falls linearly to zero at half rows away. With half 4, a row 2 items off
                // keeps 50%.
                paint.setAlpha((int) (Color.alpha(paint.getColor()) * Math.max(0f, 1f - distance / half)));
            }
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Subtracting the middle of ascent and descent centres the glyphs on the row instead
            // of sitting them on it.
            float y = cy + (i - position) * h - (fm.ascent + fm.descent) / 2;
            canvas.drawText(String.valueOf(adapter.getItem(index)), x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = count();
        // Touches are still consumed on an empty wheel, but nothing moves.
        if (count == 0) return true;
        // The tracker is recycled and nulled on release, so each gesture obtains a fresh one here.
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                scrolling = false;
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the vertical drag.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up one row height adds 1 to position, bringing later items to
                // the centre.
                position += (lastY - event.getY()) / itemHeight();
                lastY = event.getY();
                if (!cyclic) position = Math.max(0, Math.min(count - 1, position));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity is in pixels per second, capped at maxFling. Upward movement is
                // negative.
                velocityTracker.computeCurrentVelocity(1000, maxFling);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                float h = itemHeight();
                // The scroller works in pixels. At position 2.3 with 57.6 px rows, start is
                // round(132.48) = 132.
                int start = Math.round(position * h);
                int target;
                if (Math.abs(velocity) > minFling) {
                    // The velocity is negated so that an upward fling increases position. The
                    // bounds are unlimited because the clamp is applied to the target row instead.
                    scroller.fling(0, start, 0, (int) -velocity, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
                    // The predicted end is rounded to the nearest row, then clamped for non-cyclic
                    // wheels before the end is rewritten onto that row.
                    target = Math.round(scroller.getFinalY() / h);
                    if (!cyclic) target = Math.max(0, Math.min(count - 1, target));
                    // The fling ends exactly on an item.
                    scroller.setFinalY(Math.round(target * h));
                } else {
                    target = Math.round(position);
                    if (!cyclic) target = Math.max(0, Math.min(count - 1, target));
                    // This is a 250 ms snap to the nearest row. From 132 px, target 2 lands at 115
                    // px, so dy is −17.
                    scroller.startScroll(0, start, 0, Math.round(target * h) - start, 250);
                }
                // Marks the animation so that computeScroll, called while the view draws, advances
                // it and settles at the end.
                scrolling = true;
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // Scrolling moves only while the view is being drawn; postInvalidateOnAnimation requests
        // each next frame.
        if (!scrolling) return;
        if (scroller.computeScrollOffset()) {
            position = scroller.getCurrY() / itemHeight();
            postInvalidateOnAnimation();
        } else {
            scrolling = false;
            settle();
        }
    }

    private void settle() {
        int count = count();
        if (count == 0) return;
        int index = Math.round(position);
        // Rounding removes pixel rounding drift. The cyclic wrap brings position back into range;
        // for example, −1 with 5 items settles on 4.
        index = cyclic ? Math.floorMod(index, count) : Math.max(0, Math.min(count - 1, index));
        position = index;
        invalidate();
        // Settling on the same item again does not call the listener.
        if (index != currentItem) {
            currentItem = index;
            if (listener != null) listener.onItemSelected(index);
        }
    }
}
