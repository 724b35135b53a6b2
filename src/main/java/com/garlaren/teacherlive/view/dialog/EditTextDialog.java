/*
 * Centered dialog with a title, a text field and two buttons, set up through chained calls.
 * builder() must run first: it sets the content view and finds the views that every other setter
 * writes to. It also hides the message text and shows the input field. The left button runs its
 * listener and then dismisses. The right button trims the input. If the result is empty it shows
 * the hint as a toast and stays open; otherwise it passes the text to the EtDialogListener and
 * dismisses.
 */
package com.garlaren.teacherlive.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.listener.EtDialogListener;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public class EditTextDialog extends Dialog {
    private TextView tvTitle, tvMsg, tvLeft, tvRight;
    private EditText etContent;

    public EditTextDialog(Context context) {
        super(context, R.style.MMTheme_AnimScaleDialog);
    }

    /**
     * The content view is set here rather than in onCreate, so the views can be used as soon as
     * this returns.
     */
    public EditTextDialog builder() {
        setContentView(R.layout.dialog_common_edit);
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getWindow().setGravity(Gravity.CENTER);
        }
        QMUILinearLayout llBg = findViewById(R.id.llBg);
        // 12dp corner radius, converted to pixels.
        llBg.setRadius(SizeUtils.dp2px(12));
        tvTitle = findViewById(R.id.tvTitle);
        tvMsg = findViewById(R.id.tvMsg);
        tvLeft = findViewById(R.id.tvLeft);
        tvRight = findViewById(R.id.tvRight);
        etContent = findViewById(R.id.etContent);
        tvMsg.setVisibility(View.GONE);
        etContent.setVisibility(View.VISIBLE);
        return this;
    }

    public EditTextDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public EditTextDialog hideTitle() {
        tvTitle.setVisibility(View.GONE);
        return this;
    }

    public EditTextDialog setEtHint(String hint) {
        etContent.setHint(hint);
        return this;
    }

    public EditTextDialog setInputType(int inputType) {
        etContent.setInputType(inputType);
        return this;
    }

    public EditTextDialog setLeftBtn(String left, View.OnClickListener onClickListener) {
        // A null or empty label falls back to the default cancel text.
        if (!TextUtils.isEmpty(left))
            tvLeft.setText(left);
        else
            tvLeft.setText("取消");

        // The listener runs before dismiss(); a null listener only dismisses.
        tvLeft.setOnClickListener(view -> {
                    if (onClickListener != null)
                        onClickListener.onClick(view);
                    dismiss();
                }
        );
        return this;
    }

    public EditTextDialog setLeftBtn(String left, @ColorRes int colorRes, View.OnClickListener onClickListener) {
        if (!TextUtils.isEmpty(left))
            tvLeft.setText(left);
        else
            tvLeft.setText("取消");
        // colorRes must be a colour resource id, resolved with the dialog's context.
        tvLeft.setTextColor(ContextCompat.getColor(getContext(), colorRes));

        tvLeft.setOnClickListener(view -> {
                    if (onClickListener != null)
                        onClickListener.onClick(view);
                    dismiss();
                }
        );
        return this;
    }

    public EditTextDialog setRightBtn(String right, EtDialogListener onClickListener) {
        if (!TextUtils.isEmpty(right))
            tvRight.setText(right);
        else
            tvRight.setText("确定");
        tvRight.setOnClickListener(view -> {
                    // Trimmed, so input that is only spaces counts as empty; "  ab " becomes "ab".
                    String msg = etContent.getText().toString().trim();
                    if (TextUtils.isEmpty(msg)) {
                        // The field's hint is reused as the toast text, so a hint should be set
                        // through setEtHint.
                        ToastUtils.showShort(etContent.getHint().toString());
                        return;
                    }

                    // The listener gets the trimmed text, and the dialog closes only after a
                    // non-empty value has been passed on.
                    if (onClickListener != null)
                        onClickListener.getContent(msg);
                    dismiss();
                }
        );
        return this;
    }

    public EditTextDialog setRightBtn(String right, @ColorRes int colorRes, EtDialogListener onClickListener) {
        if (!TextUtils.isEmpty(right))
            tvRight.setText(right);
        else
            tvRight.setText("确定");
        // Same validation and dismiss flow as the method above, plus a custom label colour.
        tvRight.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        tvRight.setOnClickListener(view -> {
                    String msg = etContent.getText().toString().trim();
                    if (TextUtils.isEmpty(msg)) {
                        ToastUtils.showShort(etContent.getHint().toString());
                        return;
                    }

                    if (onClickListener != null)
                        onClickListener.getContent(msg);
                    dismiss();
                }
        );
        return this;
    }
}
