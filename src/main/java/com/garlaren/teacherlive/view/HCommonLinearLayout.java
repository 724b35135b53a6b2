/*
 * A row with an optional category icon, a description label, a status icon, and a content image
 * and text, all taken from one inflated layout. The constructor binds the views first, then reads
 * the styled attributes into fields, and then initData pushes every field through the public
 * setters, so XML values and values set from code take the same path. Each setter updates its view
 * and keeps the matching field. Images are applied as view backgrounds, and the content text
 * setter can make its view visible but never hides it.
 */
package com.garlaren.teacherlive.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.garlaren.teacherlive.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaLinearLayout;

/**
 * title,content layout
 */
public class HCommonLinearLayout extends QMUIAlphaLinearLayout {

    private ImageView iv_category;

    private LinearLayout ll_category;

    private ImageView iv_status;

    private ImageView iv_content;

    private TextView tv_des;

    private TextView tv_content;

    private Drawable categoryImage;

    private int desTextColor;

    private String desText;

    private float desTextSize;

    private boolean isShowCategoryImage;

    private Drawable statusImage;

    private float statusImage_width;

    private float statusImage_height;

    private Drawable contentImage;

    private float contentImage_width;

    private float contentImage_height;

    private String contentText;

    private int contentTextColor;

    private float contentTextSize;


    public HCommonLinearLayout(Context context) {
        this(context, null);
    }

    public HCommonLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HCommonLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // init must run before initData, because every setter dereferences the views that init
        // binds.
        init();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HCommonLinearLayout);
        //desText
        desTextColor = typedArray.getColor(R.styleable.HCommonLinearLayout_desTextColor, Color.parseColor("#333333"));
        categoryImage = typedArray.getDrawable(R.styleable.HCommonLinearLayout_categoryImage);
        desText = typedArray.getString(R.styleable.HCommonLinearLayout_desText);
        // Sizes are read as pixel dimensions, and the fallback 16 is raw pixels rather than sp;
        // setDesTextSize applies the value with COMPLEX_UNIT_PX.
        desTextSize = typedArray.getDimensionPixelSize(R.styleable.HCommonLinearLayout_desTextSize, 16);
        isShowCategoryImage = typedArray.getBoolean(R.styleable.HCommonLinearLayout_isShowCategoryImage, true);

        //statusImage
        statusImage = typedArray.getDrawable(R.styleable.HCommonLinearLayout_statusImage);
        // Both image sizes default to 16 by 16 pixels when their attributes are absent.
        statusImage_width = typedArray.getDimensionPixelSize(R.styleable.HCommonLinearLayout_statusImage_width, 16);
        statusImage_height = typedArray.getDimensionPixelSize(R.styleable.HCommonLinearLayout_statusImage_height, 16);

        //contentImage
        contentImage = typedArray.getDrawable(R.styleable.HCommonLinearLayout_contentImage);
        contentImage_width = typedArray.getDimensionPixelSize(R.styleable.HCommonLinearLayout_contentImage_width, 16);
        contentImage_height = typedArray.getDimensionPixelSize(R.styleable.HCommonLinearLayout_contentImage_height, 16);

        //contentText
        contentText = typedArray.getString(R.styleable.HCommonLinearLayout_contentText);
        contentTextSize = typedArray.getDimensionPixelSize(R.styleable.HCommonLinearLayout_contentTextSize, 16);
        contentTextColor = typedArray.getColor(R.styleable.HCommonLinearLayout_contentTextColor, Color.parseColor("#333333"));
        typedArray.recycle();
        initData();

    }

    private void init() {
        View view = inflate(getContext(), R.layout.common_llh_view, this);

        iv_category = view.findViewById(R.id.common_llh_view_iv_category);
        ll_category = view.findViewById(R.id.common_llh_view_ll_category);

        iv_status = view.findViewById(R.id.common_llh_view_iv_status);

        tv_des = view.findViewById(R.id.common_llh_view_tv_des);

        iv_content = view.findViewById(R.id.common_llh_view_iv_content);

        tv_content = view.findViewById(R.id.common_llh_view_tv_content);
    }

    public void setSingleLine(boolean isline) {
        if (tv_content != null) {
            tv_content.setSingleLine(isline);
        }
    }

    /**
     * Writes the size into the existing layout params and truncates fractions, so 16.7f becomes 16
     * pixels.
     */
    public void setStatusImageWH(float width, float height) {
        ViewGroup.LayoutParams layoutParams = iv_status.getLayoutParams();
        layoutParams.width = (int) width;
        layoutParams.height = (int) height;
        iv_status.setLayoutParams(layoutParams);
        statusImage_width = width;
        statusImage_height = height;
    }

    /**
     * A null drawable hides the status icon but leaves the stored statusImage unchanged.
     */
    public void setStatusImage(Drawable drawable) {
        if (drawable != null) {
            iv_status.setVisibility(VISIBLE);
            iv_status.setBackgroundDrawable(drawable);
            this.statusImage = drawable;
        } else {
            iv_status.setVisibility(GONE);
        }

    }


    /**
     * Shows or hides the whole ll_category container, not only iv_category.
     */
    public void setIsShowCategoryImage(boolean isShow) {
        if (isShow) {
            ll_category.setVisibility(VISIBLE);
        } else {
            ll_category.setVisibility(GONE);
        }
        this.isShowCategoryImage = isShow;
    }

    public void setDesTextSize(float textSize) {
        tv_des.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        this.desTextSize = textSize;
    }

    /**
     * Null or empty text is ignored, so the label keeps its current text and cannot be cleared
     * through this method.
     */
    public void setDesText(String text) {
        if (!TextUtils.isEmpty(text)) {
            tv_des.setText(text);
            this.desText = text;
        }


    }

    /**
     * A null drawable is ignored and the current category image stays.
     */
    public void setCategoryImage(Drawable drawable) {
        if (drawable != null) {
            iv_category.setBackgroundDrawable(drawable);
            this.categoryImage = drawable;
        }

    }

    public void setDesTextColor(@ColorInt int color) {
        tv_des.setTextColor(color);
        this.desTextColor = color;
    }


    public void setContentTextColor(@ColorInt int color) {
        tv_content.setTextColor(color);
        this.contentTextColor = color;
    }

    public void setContentTextSize(float size) {
        tv_content.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        this.contentTextSize = size;
    }

    /**
     * Non-empty text shows the view. Null or empty input changes neither the text nor the
     * visibility, so this method never hides tv_content.
     */
    public void setContentText(String text) {
        if (!TextUtils.isEmpty(text)) {
            tv_content.setVisibility(VISIBLE);
            tv_content.setText(text);
            this.contentText = text;
        }

    }

    public void setContentImageWH(float width, float height) {
        ViewGroup.LayoutParams layoutParams = iv_content.getLayoutParams();
        layoutParams.width = (int) width;
        layoutParams.height = (int) height;
        iv_content.setLayoutParams(layoutParams);
        contentImage_width = width;
        contentImage_height = height;
    }

    public void setContentImage(Drawable drawable) {
        if (drawable != null) {
            iv_content.setVisibility(VISIBLE);
            iv_content.setBackgroundDrawable(drawable);
            this.contentImage = drawable;
        } else {
            iv_content.setVisibility(GONE);
        }

    }

    /**
     * Replays the attribute values through the setters once, at construction. Each image's size is
     * applied after the image itself, so the size is set even when a null image has left the view
     * GONE.
     */
    private void initData() {
        /**
         * 初始化数据
         */
        setDesTextColor(desTextColor);
        setCategoryImage(categoryImage);
        setDesText(desText);
        setDesTextSize(desTextSize);
        setIsShowCategoryImage(isShowCategoryImage);
        //statusImage
        setStatusImage(statusImage);
        setStatusImageWH(statusImage_width, statusImage_height);
        //contentText
        setContentText(contentText);
        setContentTextSize(contentTextSize);
        setContentTextColor(contentTextColor);

        setContentImage(contentImage);
        setContentImageWH(contentImage_width, contentImage_height);


    }

    /**
     * Handing out the content ImageView also forces it visible, so callers can fill it even when
     * no contentImage attribute was given.
     */
    public ImageView getContentImageView() {
        iv_content.setVisibility(VISIBLE);
        return iv_content;
    }
}
