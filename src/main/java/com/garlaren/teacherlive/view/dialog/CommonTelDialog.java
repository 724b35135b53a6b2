/*
 * Builds a centred confirmation dialog. builder() inflates the layout, finds the four text views
 * and hides the input field. setTitle, setMsg, setLeftBtn and setRightBtn then fill the dialog in
 * and return it for chaining. The setters use fields that builder() assigns, so calling one of
 * them first throws a NullPointerException. Each button runs its optional listener before
 * dismissing, so the listener sees the dialog while it is still showing.
 */
package com.garlaren.teacherlive.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.garlaren.teacherlive.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

/**
 * Centered message dialog with a cancel and a confirm button, on the shared dialog_common_edit
 * layout (message line shown, input hidden). builder() must run first.
 */
public class CommonTelDialog extends Dialog {
    private TextView tvTitle, tvMsg, tvLeft, tvRight;

    public CommonTelDialog(Context context) {
        super(context, R.style.MMTheme_AnimScaleDialog);
    }

    public CommonTelDialog builder() {
        setContentView(R.layout.dialog_common_edit);
        if (getWindow() != null) {
            // Full screen width and content height, centred. This is applied only when a window
            // exists.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getWindow().setGravity(Gravity.CENTER);
        }
        QMUILinearLayout llBg = findViewById(R.id.llBg);
        llBg.setRadius(SizeUtils.dp2px(12));
        tvTitle = findViewById(R.id.tvTitle);
        tvMsg = findViewById(R.id.tvMsg);
        tvLeft = findViewById(R.id.tvLeft);
        tvRight = findViewById(R.id.tvRight);
        // The layout also has an input field; this dialog hides it so that the message line shows
        // in its place.
        findViewById(R.id.etContent).setVisibility(View.GONE);
        // The title shows only once setTitle is called.
        tvTitle.setVisibility(View.GONE);
        tvMsg.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonTelDialog setTitle(String title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonTelDialog setMsg(String msg) {
        tvMsg.setText(msg);
        return this;
    }

    /**
     * Runs the optional listener, then dismisses.
     */
    public CommonTelDialog setLeftBtn(String left, View.OnClickListener onClickListener) {
        // A null or empty label falls back to the default cancel text. That is why callers can
        // pass null, as the cancel-lesson dialog does.
        tvLeft.setText(TextUtils.isEmpty(left) ? "取消" : left);
        tvLeft.setOnClickListener(view -> {
            if (onClickListener != null) onClickListener.onClick(view);
            dismiss();
        });
        return this;
    }

    public CommonTelDialog setRightBtn(String right, View.OnClickListener onClickListener) {
        // A null or empty label falls back to the default confirm text. A null listener makes the
        // button only close the dialog.
        tvRight.setText(TextUtils.isEmpty(right) ? "确定" : right);
        tvRight.setOnClickListener(view -> {
            if (onClickListener != null) onClickListener.onClick(view);
            dismiss();
        });
        return this;
    }
}
