/*
 * Builds the bar's four children in code: the back arrow at the start, the title centred in the
 * whole bar, and a right text and a right icon that share the same spot at the end. Both right
 * views start hidden. setRightTv and setRightIv each show their own view and hide the other, so at
 * most one right action is visible at a time.
 */
package com.garlaren.teacherlive.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Title bar: a back arrow that finishes the host activity, a centred title (from android:text in
 * the layout, or setTitle) and an optional right text or icon button.
 */
public class TitleLayout extends RelativeLayout {
    private final TextView tvTitle;
    private final TextView tvRight;
    private final ImageView ivRight;

    public TitleLayout(Context context) {
        this(context, null);
    }

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(SizeUtils.dp2px(44));
        // android:textColor (default #333333) colours the title, the right text and the arrow.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor, android.R.attr.text});
        // Indexes 0 and 1 follow the order of the attribute array above; with no android:text in
        // the layout the title stays empty.
        int color = a.getColor(0, Color.parseColor("#333333"));
        CharSequence title = a.getText(1);
        // The TypedArray is recycled as soon as both values are read, before any child is built.
        a.recycle();

        ImageView ivBack = new ImageView(context);
        ivBack.setImageDrawable(backArrow(color));
        ivBack.setScaleType(ImageView.ScaleType.CENTER);
        ivBack.setPadding(SizeUtils.dp2px(15), SizeUtils.dp2px(13), SizeUtils.dp2px(15), SizeUtils.dp2px(13));
        ivBack.setOnClickListener(v -> {
            // Only an Activity context is finished; in any other context the arrow does nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        LayoutParams backParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        backParams.addRule(ALIGN_PARENT_START);
        backParams.addRule(CENTER_VERTICAL);
        addView(ivBack, backParams);

        tvTitle = new TextView(context);
        tvTitle.setTextColor(color);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setSingleLine();
        tvTitle.setText(title);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(tvTitle, titleParams);

        tvRight = new TextView(context);
        tvRight.setTextColor(color);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvRight.setGravity(Gravity.CENTER);
        tvRight.setPadding(SizeUtils.dp2px(15), SizeUtils.dp2px(12), SizeUtils.dp2px(15), SizeUtils.dp2px(12));
        tvRight.setVisibility(GONE);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.addRule(ALIGN_PARENT_END);
        rightParams.addRule(CENTER_VERTICAL);
        addView(tvRight, rightParams);

        ivRight = new ImageView(context);
        ivRight.setScaleType(ImageView.ScaleType.CENTER);
        ivRight.setPadding(SizeUtils.dp2px(15), SizeUtils.dp2px(10), SizeUtils.dp2px(15), SizeUtils.dp2px(10));
        ivRight.setVisibility(GONE);
        // A copy of rightParams gives the icon the same end and vertical-centre rules as the text,
        // so the two sit on top of each other.
        addView(ivRight, new LayoutParams(rightParams));
    }

    /**
     * Draws a left-pointing chevron as a stroked path in an 11 by 18 box. The drawable's intrinsic
     * size is 11 by 18 dp, so one path unit is one dp and the 2-unit stroke is about 2 dp wide.
     */
    private ShapeDrawable backArrow(int color) {
        Path path = new Path();
        // The points (9,1), (2,9) and (9,17) meet at the left and keep the ends inside the box.
        path.moveTo(9, 1);
        path.lineTo(2, 9);
        path.lineTo(9, 17);
        ShapeDrawable arrow = new ShapeDrawable(new PathShape(path, 11, 18));
        arrow.getPaint().setColor(color);
        arrow.getPaint().setStyle(Paint.Style.STROKE);
        arrow.getPaint().setStrokeWidth(2);
        arrow.getPaint().setAntiAlias(true);
        arrow.setIntrinsicWidth(SizeUtils.dp2px(11));
        arrow.setIntrinsicHeight(SizeUtils.dp2px(18));
        return arrow;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public String getTitle() {
        // A title never set reads back as an empty string.
        return tvTitle.getText().toString();
    }

    /**
     * Shows the text action and hides the icon; calling this again replaces the text and the
     * listener.
     */
    public void setRightTv(String text, View.OnClickListener listener) {
        tvRight.setText(text);
        tvRight.setOnClickListener(listener);
        tvRight.setVisibility(VISIBLE);
        ivRight.setVisibility(GONE);
    }

    /**
     * color is a colour resource id, not a colour value.
     */
    public void setRightTv(String text, @ColorRes int color, View.OnClickListener listener) {
        // The resolved colour replaces the layout colour on the right text only.
        tvRight.setTextColor(ContextCompat.getColor(getContext(), color));
        setRightTv(text, listener);
    }

    /**
     * Shows the icon and hides the text action, which keeps its last text and listener for a later
     * setRightTv.
     */
    public void setRightIv(@DrawableRes int res, View.OnClickListener listener) {
        ivRight.setImageResource(res);
        ivRight.setOnClickListener(listener);
        ivRight.setVisibility(VISIBLE);
        tvRight.setVisibility(GONE);
    }
}
