/*
 * An input row with an icon, an edit field and an optional get-code button, configured from XML
 * attributes. The constructor inflates the layout, reads the attributes, binds the views, and then
 * initLayout applies the icon, hint, button visibility, input type and length limit. Callers read
 * the trimmed text through getValue and receive button taps through BtnClickListener.
 */
package com.garlaren.teacherlive.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.garlaren.teacherlive.R;

public class LoginEditView extends LinearLayout {

    /**
     * Defaults to plain text; setInputType changes it only for the three names it recognises.
     */
    private int inputTypeValue = InputType.TYPE_CLASS_TEXT;

    private ImageView ivIcon;

    private AppCompatEditText etContent;

    private Button btnGetCode;

    private boolean showInviteBtn;

    private String hintText;

    private String inputType;

    private int ivIconRes;

    private int maxLength;


    private BtnClickListener btnClickListener = null;


    public LoginEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View inflate = View.inflate(context, R.layout.layout_login_edit, this);

        // maxLength falls back to 20 characters.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoginEditView);
        showInviteBtn = typedArray.getBoolean(R.styleable.LoginEditView_showInviteBtn, false);
        hintText = typedArray.getString(R.styleable.LoginEditView_hintText);
        // A missing inputType becomes an empty string, because switching on a null String would
        // throw.
        inputType = typedArray.hasValue(R.styleable.LoginEditView_inputType) ? typedArray.getString(R.styleable.LoginEditView_inputType) : "";
        // 0 when no icon is given; setBackgroundResource(0) then leaves ivIcon without a
        // background.
        ivIconRes = typedArray.getResourceId(R.styleable.LoginEditView_ivIconRes, 0);
        maxLength = typedArray.getInt(R.styleable.LoginEditView_maxLength, 20);
        //回收
        typedArray.recycle();

        ivIcon = inflate.findViewById(R.id.ivIcon);
        etContent = inflate.findViewById(R.id.etContent);
        btnGetCode = inflate.findViewById(R.id.btnGetCode);

        initLayout();


    }

    private void initLayout() {
        ivIcon.setBackgroundResource(ivIconRes);
        etContent.setHint(hintText);
        btnGetCode.setVisibility(showInviteBtn ? VISIBLE : GONE);
        setInputType(inputType);
        setMaxLength(maxLength);

        btnGetCode.setOnClickListener(v -> {
            if (btnClickListener != null)
                btnClickListener.onClick(btnGetCode);
        });

    }


    /**
     * Unrecognised names, including the empty default, fall through and keep plain text. The
     * password case combines the text class with the password variation.
     */
    private void setInputType(String typeValue) {
        switch (typeValue) {
            case "number":
                inputTypeValue = InputType.TYPE_CLASS_NUMBER;
                break;
            case "phone":
                inputTypeValue = InputType.TYPE_CLASS_PHONE;
                break;
            case "password":
                inputTypeValue = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
                break;
        }
        etContent.setInputType(inputTypeValue);
    }

    /**
     * Replaces all existing input filters with one length filter.
     */
    public void setMaxLength(int maxLength) {
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * Limits typing to the given characters by swapping in a DigitsKeyListener.
     */
    public void setDigits(String digits) {
        etContent.setKeyListener(DigitsKeyListener.getInstance(digits));
    }

    /**
     * Leading and trailing whitespace is dropped, so input of only spaces returns an empty string.
     */
    public String getValue() {
        return etContent.getText().toString().trim();
    }

    public void setBtnClickListener(BtnClickListener btnClickListener) {
        this.btnClickListener = btnClickListener;
    }

    public interface BtnClickListener {
        //获取验证码监听
        void onClick(Button button);

    }

}
