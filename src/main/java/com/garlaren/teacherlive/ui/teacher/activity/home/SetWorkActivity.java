/*
 * Lets a teacher set homework for a node by entering a title, picking a photo, then sending both
 * with the node id. The picked photo path is kept in workPath and is sent bare in the request but
 * prefixed with the media host for the preview.
 */
package com.garlaren.teacherlive.ui.teacher.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.base.BaseActivity;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.TeacherEngine;
import com.garlaren.teacherlive.utils.ImageLoadUtil;
import com.garlaren.teacherlive.view.dialog.CommonLoadingDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class SetWorkActivity extends BaseActivity {
    @BindView(R.id.etTitle)
    AppCompatEditText etTitle;
    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.btnNext)
    QMUIRoundButton btnNext;

    private String id;
    private String workPath;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_set_work;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The node extra becomes the id sent with the homework.
        id = getIntent().getStringExtra("node");
    }

    @OnClick({R.id.ivPic, R.id.btnNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivPic://作业图片
                // Choosing again replaces the stored path and the preview.
                showDefaultPhotoDialog(path -> {
                    workPath = path;
                    ImageLoadUtil.loadImage(getContext(), "https://media.example/" + workPath, ivPic);
                });
                break;
            case R.id.btnNext:
                String title = etTitle.getText().toString().trim();
                // The title is checked before the photo, so with both missing only the title
                // prompt appears.
                if (TextUtils.isEmpty(title)){
                    ToastUtils.showShort("请输入作业标题");
                    return;
                }
                if (TextUtils.isEmpty(workPath)){
                    ToastUtils.showShort("请上传作业照片");
                    return;
                }
                // The title is sent trimmed, as read above.
                TeacherEngine.setWork(id, title, workPath)
                        .compose(bindToLifecycle())
                        .subscribe(new NetResponseObserver<Object>(new CommonLoadingDialog(getContext())) {
                            @Override
                            public void success(Object o) {
                                // The screen stays open after success, so the button can be
                                // pressed again.
                                ToastUtils.showShort("提交成功");
                            }
                        });
                break;
        }
    }
}
