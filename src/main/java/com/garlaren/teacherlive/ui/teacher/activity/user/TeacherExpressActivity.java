/*
 * Saves free text as the "content" field through TeacherEngine.EditTeacher and closes the screen
 * once the request succeeds. It reads no intent extras and posts no EventBus event, so other
 * screens are not notified through the bus.
 */
package com.garlaren.teacherlive.ui.teacher.activity.user;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.base.BaseActivity;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.TeacherEngine;
import com.garlaren.teacherlive.view.TitleLayout;
import com.garlaren.teacherlive.view.dialog.CommonLoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class TeacherExpressActivity extends BaseActivity {
    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.etContent)
    AppCompatEditText etContent;

    @Override
    protected void init(Bundle savedInstanceState) {

        // The save action trims the input. Empty input shows a fixed toast and sends no request.
        titleLayout.setRightTv("保存", R.color.color_999999, v -> {
            String str = etContent.getText().toString().trim();
            if (TextUtils.isEmpty(str)) {
                ToastUtils.showShort("请输入工作经历");
                return;
            }

            Map<String, Object> args = new HashMap<>();
            // The request carries this single key. A loading dialog is passed to the observer for
            // the duration of the call.
            args.put("content", str);

            TeacherEngine.EditTeacher(args)
                    .compose(bindToLifecycle())
                    .subscribe(new NetResponseObserver<Object>(new CommonLoadingDialog(getContext())) {
                        @Override
                        public void success(Object bean) {
                            ToastUtils.showShort("保存成功");
                            // finish() runs only in success, so the screen stays open with the
                            // text intact if the request does not succeed.
                            TeacherExpressActivity.this.finish();
                        }
                    });
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_express;
    }
}
