/*
 * Edits one text field of the teacher profile, chosen by the "title" extra; the "hint" extra
 * becomes the input hint and is also the empty-input toast. The title bar's right action trims the
 * input, picks a request key from the title, and sends it through TeacherEngine.EditTeacher while
 * a loading dialog is handed to the observer. On success it posts a MessageEvent carrying 3 on the
 * default EventBus and closes the screen.
 */
package com.garlaren.teacherlive.ui.teacher.activity.user;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.base.BaseActivity;
import com.garlaren.teacherlive.event.MessageEvent;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.TeacherEngine;
import com.garlaren.teacherlive.view.TitleLayout;
import com.garlaren.teacherlive.view.dialog.CommonLoadingDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class TeacherEditActivity extends BaseActivity {
    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.etContent)
    AppCompatEditText etContent;

    @Override
    protected void init(Bundle savedInstanceState) {
        titleLayout.setTitle(getIntent().getStringExtra("title"));
        etContent.setHint(getIntent().getStringExtra("hint"));
        // The save action reads the title back from titleLayout, so the setTitle call above
        // decides which field gets saved.
        titleLayout.setRightTv("保存", R.color.color_999999, v -> {
            String str = etContent.getText().toString().trim();
            // The text was trimmed first, so whitespace-only input is rejected as well, and no
            // request is sent.
            if (TextUtils.isEmpty(str)) {
                ToastUtils.showShort(etContent.getHint().toString());
                return;
            }

            Map<String, Object> args = new HashMap<>();
            // Only two exact titles map to nick_name and real_name. Any other title, including a
            // missing one, falls through to graduate_school.
            if (TextUtils.equals(titleLayout.getTitle(), "昵称")) {
                args.put("nick_name", str);
            } else if (TextUtils.equals(titleLayout.getTitle(), "姓名")) {
                args.put("real_name", str);
            } else {
                args.put("graduate_school", str);
            }
            TeacherEngine.EditTeacher(args)
                    .compose(bindToLifecycle())
                    .subscribe(new NetResponseObserver<Object>(new CommonLoadingDialog(getContext())) {
                        @Override
                        public void success(Object bean) {
                            ToastUtils.showShort("保存成功");
                            // The event with code 3 is posted before finish(), so subscribers on
                            // the default bus receive it as the screen closes.
                            EventBus.getDefault().post(new MessageEvent<>(3));
                            TeacherEditActivity.this.finish();
                        }
                    });
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_edit;
    }
}
