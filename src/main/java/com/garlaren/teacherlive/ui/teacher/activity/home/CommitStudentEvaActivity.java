/*
 * Lets a teacher rate each student's work for one task on five scales and submit all ratings in
 * one request. The task id from the intent drives a fetch that fills the list; each row's rating
 * bars write their values straight into that row's bean, so the adapter's data is the form state.
 * Submitting serializes that whole list to JSON and closes the screen on success.
 */
package com.garlaren.teacherlive.ui.teacher.activity.home;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.base.BaseActivity;
import com.garlaren.teacherlive.bean.teacher.TeacherListResult;
import com.garlaren.teacherlive.bean.teacher.TeacherStudentWorkBean;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.TeacherEngine;
import com.garlaren.teacherlive.utils.GsonUtils;
import com.garlaren.teacherlive.utils.ImageLoadUtil;
import com.garlaren.teacherlive.utils.ViewClickUtils;
import com.garlaren.teacherlive.view.dialog.CommonLoadingDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.List;

public class CommitStudentEvaActivity extends BaseActivity {
    @BindView(R.id.rvEva)
    RecyclerView rvEva;
    @BindView(R.id.btnCommit)
    QMUIRoundButton btnCommit;

    private String id;
    private BaseQuickAdapter<TeacherStudentWorkBean, BaseViewHolder> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_commit_student_eva;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // May be null if the starter omitted the extra; it is passed unchanged to the fetch.
        id = getIntent().getStringExtra("id");
        initRv();
        // Must follow initRv, since the fetch callback fills the adapter that initRv creates.
        getList();
    }

    @Override
    public void setListener() {
        btnCommit.setOnClickListener(v -> {
            if (ViewClickUtils.isFastClick()) {
                return;
            }
            List<TeacherStudentWorkBean> data = adapter.getData();
            // With no rows loaded nothing is sent and no message is shown.
            if (data.isEmpty())
                return;
            // Every row is sent, with each bean's five score strings as last written by its bars
            // or as loaded.
            TeacherEngine.addStudentScore(GsonUtils.toJson(data))
                    .compose(bindToLifecycle())
                    .subscribe(new NetResponseObserver<Object>(new CommonLoadingDialog(getContext())) {
                        @Override
                        public void success(Object o) {
                            ToastUtils.showShort("提交成功");
                            finish();
                        }
                    });
        });
    }

    private void initRv() {
        rvEva.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<TeacherStudentWorkBean, BaseViewHolder>(R.layout.item_commit_student_eva) {
            @Override
            protected void convert(BaseViewHolder helper, TeacherStudentWorkBean bean) {
                // The avatar field holds a path that is appended to the media host to form the
                // image URL.
                ImageLoadUtil.loadImage(mContext, "https://media.example/" + bean.getAvatar(), helper.getView(R.id.ivPic));
                // The task time is shown in the tvPhone view.
                helper.setText(R.id.tvPhone, bean.getTask_time());

                ScaleRatingBar rbEva1 = helper.getView(R.id.rbEva1);
                ScaleRatingBar rbEva2 = helper.getView(R.id.rbEva2);
                ScaleRatingBar rbEva3 = helper.getView(R.id.rbEva3);
                ScaleRatingBar rbEva4 = helper.getView(R.id.rbEva4);
                ScaleRatingBar rbEva5 = helper.getView(R.id.rbEva5);

                // Ratings are stored as strings from String.valueOf(float), e.g. 3.5 stars becomes
                // 3.5 and 4 stars becomes 4.0.
                rbEva1.setOnRatingChangeListener((baseRatingBar, v, b) -> bean.setAnswer_question(String.valueOf(v)));
                rbEva2.setOnRatingChangeListener((baseRatingBar, v, b) -> bean.setClass_on_time(String.valueOf(v)));
                rbEva3.setOnRatingChangeListener((baseRatingBar, v, b) -> bean.setContinuous_class(String.valueOf(v)));
                rbEva4.setOnRatingChangeListener((baseRatingBar, v, b) -> bean.setFinish_homework(String.valueOf(v)));
                rbEva5.setOnRatingChangeListener((baseRatingBar, v, b) -> bean.setMeeting(String.valueOf(v)));

                // Listeners are replaced before the ratings are restored, so any callback the
                // restore raises on a recycled row reaches this row's bean rather than the one
                // previously bound there.
                initRatingBar(bean.getAnswer_question(), rbEva1);
                initRatingBar(bean.getClass_on_time(), rbEva2);
                initRatingBar(bean.getContinuous_class(), rbEva3);
                initRatingBar(bean.getFinish_homework(), rbEva4);
                initRatingBar(bean.getMeeting(), rbEva5);
            }
        };
        rvEva.setAdapter(adapter);
    }

    private void initRatingBar(String score, ScaleRatingBar bar) {
        // An empty or null score shows zero stars; any other value must parse as a float, e.g. 2.5
        // shows two and a half stars.
        if (!TextUtils.isEmpty(score)){
            bar.setRating(Float.parseFloat(score));
        } else {
            bar.setRating(0f);
        }
    }

    private void getList() {
        TeacherEngine.getLookTask(id)
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<TeacherListResult<TeacherStudentWorkBean>>() {
                    @Override
                    public void success(TeacherListResult<TeacherStudentWorkBean> bean) {
                        // A null result leaves the current list as it is.
                        if (bean == null)
                            return;
                        List<TeacherStudentWorkBean> list = bean.getList();
                        // Replaces the adapter data, so the beans the bars edit are these same
                        // list objects.
                        adapter.setNewData(list);
                    }
                });
    }
}
