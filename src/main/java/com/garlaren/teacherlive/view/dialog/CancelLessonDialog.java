package com.garlaren.teacherlive.view.dialog;

import android.content.Context;
import android.view.View;

/**
 * Asks before a lesson is cancelled, as a CommonTelDialog. Confirm runs onSureClick and closes;
 * cancel only closes.
 */
public class CancelLessonDialog extends CommonTelDialog {

    public CancelLessonDialog(Context context) {
        super(context);
    }

    public CancelLessonDialog builder(View.OnClickListener onSureClick) {
        builder();
        setTitle("取消课程").setMsg("确定要取消这节课吗？").setLeftBtn(null, null).setRightBtn(null, onSureClick);
        return this;
    }
}
