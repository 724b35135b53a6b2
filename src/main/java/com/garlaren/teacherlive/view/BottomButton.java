/*
 * A bar of two function buttons whose labels come from the rightText and leftText layout
 * attributes. The left button is made visible at inflation only when leftText is non-empty;
 * otherwise it keeps the visibility the layout gives it. Every click handler installed here is
 * wrapped so that clicks ViewClickUtils.isFastClick flags are dropped. Changing either label later
 * also makes that button visible.
 */
package com.garlaren.teacherlive.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.utils.ViewClickUtils;

/**
 * 底部按钮（左右两个功能按钮）
 */
public class BottomButton extends LinearLayout {


    private RoundText rtLeftFunction, rtRightFunction;

    private String text, btnLeftText;


    public BottomButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // rightText is the right button text and leftText the left button text.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BottomButton);
        text = typedArray.getString(R.styleable.BottomButton_rightText);
        btnLeftText = typedArray.getString(R.styleable.BottomButton_leftText);

        typedArray.recycle();

        // The attributes are read before init so that init can apply them to the freshly inflated
        // buttons.
        init();
    }

    private void init() {
        View inflate = View.inflate(getContext(), R.layout.view_bottom_button_layout, this);
        rtLeftFunction = inflate.findViewById(R.id.rtLeftFunction);
        rtRightFunction = inflate.findViewById(R.id.rtRightFunction);
        if (!TextUtils.isEmpty(text)) {
            rtRightFunction.setText(text);
        }
        if (!TextUtils.isEmpty(btnLeftText)) {
            rtLeftFunction.setVisibility(VISIBLE);
            rtLeftFunction.setText(btnLeftText);
        }


    }

    /**
     * Installs separate debounced handlers on the left and right buttons; a null listener leaves
     * that button's current handler in place.
     */
    public void setOnClickListener(OnClickListener leftListener, OnClickListener rightListener) {
        if (rtLeftFunction != null && leftListener != null)
            rtLeftFunction.setOnClickListener(view -> {
                if (!ViewClickUtils.isFastClick())
                    leftListener.onClick(view);
            });
        if (rtRightFunction != null && rightListener != null)
            rtRightFunction.setOnClickListener(view -> {
                if (!ViewClickUtils.isFastClick())
                    rightListener.onClick(view);
            });
    }

    /**
     * A single listener goes only to the right button, debounced, and the bar itself gets no
     * handler. A null listener is ignored rather than clearing the handler. The rtRightFunction
     * check matters if this runs before init has bound the buttons.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener listener) {
        if (rtRightFunction != null && listener != null)
            rtRightFunction.setOnClickListener(view -> {
                if (!ViewClickUtils.isFastClick())
                    listener.onClick(view);
            });
    }

    /**
     * 隐藏左侧按钮
     */
    public void hideLeftBtn() {
        rtLeftFunction.setVisibility(GONE);
    }

    public void showLeftBtn() {
        rtLeftFunction.setVisibility(VISIBLE);
    }

    /**
     * Setting a label also shows the button, so this undoes hideLeftBtn.
     */
    public void setLeftBtnText(String text) {
        rtLeftFunction.setText(text);
        rtLeftFunction.setVisibility(VISIBLE);
    }

    public void setRightBtnText(String text) {
        rtRightFunction.setText(text);
        rtRightFunction.setVisibility(VISIBLE);
    }

}
