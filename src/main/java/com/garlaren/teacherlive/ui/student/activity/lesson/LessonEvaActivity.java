/*
 * Collects five star ratings for one sign id and submits them; the sign id comes from the sign_id
 * extra that LessonDetailActivity sets. The title bar's right-hand action checks that every bar
 * has a non-zero rating and sends the ratings as strings through UserEngine.addScore. On success
 * it shows a toast and closes.
 */
package com.garlaren.teacherlive.ui.student.activity.lesson;

import android.os.Bundle;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.base.BaseActivity;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.UserEngine;
import com.garlaren.teacherlive.view.TitleLayout;
import com.garlaren.teacherlive.view.dialog.CommonLoadingDialog;
import com.willy.ratingbar.ScaleRatingBar;

public class LessonEvaActivity extends BaseActivity {

    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.rbEva1)
    ScaleRatingBar rbEva1;
    @BindView(R.id.rbEva2)
    ScaleRatingBar rbEva2;
    @BindView(R.id.rbEva3)
    ScaleRatingBar rbEva3;
    @BindView(R.id.rbEva4)
    ScaleRatingBar rbEva4;
    @BindView(R.id.rbEva5)
    ScaleRatingBar rbEva5;

    private String signId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lesson_eva;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        signId = getIntent().getStringExtra("sign_id");
        titleLayout.setRightTv("提交", v -> {
            float num1 = rbEva1.getRating();
            float num2 = rbEva2.getRating();
            float num3 = rbEva3.getRating();
            float num4 = rbEva4.getRating();
            float num5 = rbEva5.getRating();
            // Any bar left at zero stops the submit with a prompt, so all five must be rated.
            if (num1 == 0 || num2 == 0 || num3 == 0 || num4 == 0 || num5 == 0) {
                ToastUtils.showShort("请打分");
                return;
            }


            // Each float becomes its decimal string, e.g. 4.0f gives "4.0" and 3.5f gives "3.5".
            UserEngine.addScore(signId, num1 + "", num2 + "", num3 + "", num4 + "", num5 + "")
                    .compose(bindToLifecycle())
                    .subscribe(new NetResponseObserver<Object>(new CommonLoadingDialog(getContext())) {
                        @Override
                        public void success(Object o) {
                            ToastUtils.showShort("提交成功");
                            // finish returns to the screen that opened this one.
                            finish();
                        }
                    });
        });
    }
}
