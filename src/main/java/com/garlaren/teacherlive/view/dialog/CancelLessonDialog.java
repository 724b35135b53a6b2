package com.garlaren.teacherlive.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.garlaren.teacherlive.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

/**
 * Asks before a lesson is cancelled, on the shared dialog_common_edit layout. Confirm runs
 * onSureClick and closes; cancel only closes.
 */
public class CancelLessonDialog extends Dialog {

    public CancelLessonDialog(Context context) {
        super(context, R.style.MMTheme_AnimScaleDialog);
    }

    public CancelLessonDialog builder(View.OnClickListener onSureClick) {
        setContentView(R.layout.dialog_common_edit);
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getWindow().setGravity(Gravity.CENTER);
        }
        QMUILinearLayout llBg = findViewById(R.id.llBg);
        llBg.setRadius(SizeUtils.dp2px(12));
        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView tvMsg = findViewById(R.id.tvMsg);
        TextView tvLeft = findViewById(R.id.tvLeft);
        TextView tvRight = findViewById(R.id.tvRight);
        findViewById(R.id.etContent).setVisibility(View.GONE);
        tvTitle.setText("取消课程");
        tvMsg.setVisibility(View.VISIBLE);
        tvMsg.setText("确定要取消这节课吗？");
        tvLeft.setText("取消");
        tvLeft.setOnClickListener(view -> dismiss());
        tvRight.setText("确定");
        tvRight.setOnClickListener(view -> {
            if (onSureClick != null) onSureClick.onClick(view);
            dismiss();
        });
        return this;
    }
}
