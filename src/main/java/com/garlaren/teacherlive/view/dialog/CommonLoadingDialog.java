/*
 * Wraps a QMUI loading tip dialog behind the ILoadingView interface, with a default tip word and
 * outside-touch cancelling enabled unless the caller turns it off.
 */
package com.garlaren.teacherlive.view.dialog;

import android.app.Activity;
import android.content.Context;

import com.garlaren.teacherlive.http.ILoadingView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * 依赖 QMUI 的加载dialog
 */
public class CommonLoadingDialog implements ILoadingView {
    private QMUITipDialog dialog;

    public CommonLoadingDialog(Context context) {
        this(context, "正在加载", true);
    }

    public CommonLoadingDialog(Context context, boolean dismiss) {
        this(context, "正在加载", dismiss);
    }

    public CommonLoadingDialog(Context context, String tip) {
        this(context, tip, true);
    }

    public CommonLoadingDialog(Context context, String tip, boolean dismiss) {
        dialog = new QMUITipDialog.Builder(context).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord(tip).create();
        // The dismiss flag only controls whether a touch outside the dialog cancels it.
        dialog.setCanceledOnTouchOutside(dismiss);
    }

    @Override
    public boolean isShowing() {
        return dialog.isShowing();
    }

    @Override
    public void show() {
        dialog.show();
    }

    @Override
    public void dismiss() {
        // When the dialog belongs to an activity that is finishing or has no window, dismissing is
        // skipped so that no call is made on a window that is going away.
        Context context = dialog.getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.getWindow() == null) {
                return;
            }
        }
        dialog.dismiss();
    }

    public QMUITipDialog getDialog() {
        return dialog;
    }

}
