/*
 * Lets a student pick one homework photo and submit it for a class. The class id arrives in the
 * CLASS_ID extra. The picked photo's path is kept in workPic and previewed, and the commit button
 * sends both through UserEngine.addTask only once a photo has been picked. On success it posts a
 * MessageEvent with code 6, which LessonDetailActivity.eventMain uses to reload its detail, and
 * then closes.
 */
package com.garlaren.teacherlive.ui.student.activity.lesson;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.base.BaseActivity;
import com.garlaren.teacherlive.event.MessageEvent;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.UserEngine;
import com.garlaren.teacherlive.utils.ImageLoadUtil;
import com.garlaren.teacherlive.view.BottomButton;
import com.garlaren.teacherlive.view.dialog.CommonLoadingDialog;

import org.greenrobot.eventbus.EventBus;

public class CommitWorkActivity extends BaseActivity {


    /**
     * Intent key for the class id; LessonDetailActivity fills it with the course's c_id.
     */
    public static final String CLASS_ID = "CLASS_ID";
    @BindView(R.id.ivSelectPic)
    ImageView ivSelectPic;
    @BindView(R.id.btnCommit)
    BottomButton btnCommit;

    /**
     * String returned by the photo dialog; empty until a photo is picked, which the commit click
     * checks before sending.
     */
    private String workPic;
    private String id;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_commit_work;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        id = getIntent().getStringExtra(CLASS_ID);
        btnCommit.setOnClickListener(v -> {
            if (TextUtils.isEmpty(workPic)) {
                ToastUtils.showShort("请上传作业照片");
                return;
            }
            commit();
        });
    }

    @OnClick(R.id.ivSelectPic)
    public void onViewClicked() {
        showDefaultPhotoDialog(s -> {
            workPic = s;
            // The dialog's string is stored unchanged in workPic, and for the preview it is
            // appended to the API host.
            ImageLoadUtil.loadImage(getContext(), "https://api.lessons.example/" + s, ivSelectPic);
        });
    }

    private void commit() {
        UserEngine.addTask(id, workPic).compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<Object>(new CommonLoadingDialog(getContext())) {
                    @Override
                    public void success(Object o) {
                        ToastUtils.showShort("提交成功");
                        EventBus.getDefault().post(new MessageEvent<>(6));
                        finish();
                    }
                });
    }



}
