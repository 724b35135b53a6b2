/*
 * Shows the ratings for one course, whose id comes from the "id" intent extra. The data is fetched
 * once through TeacherEngine.getScoreTeacher. The overall score string sets the rating bar, and
 * the individual entries fill EvaAdapter. Refresh and load-more are disabled, so nothing reloads
 * the data.
 */
package com.garlaren.teacherlive.ui.teacher.activity.user;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.adapter.EvaAdapter;
import com.garlaren.teacherlive.base.BaseActivity;
import com.garlaren.teacherlive.bean.ScoreBean;
import com.garlaren.teacherlive.bean.teacher.TeacherStudentScoreBean;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.TeacherEngine;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.List;

/**
 * 学生评价
 */
public class StudentEvaActivity extends BaseActivity {
    @BindView(R.id.rbEva)
    ScaleRatingBar rbEva;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    private EvaAdapter evaAdapter;
    /**
     * Course id taken from the intent and sent unchanged with the request.
     */
    private String course;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_student_eva;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        course = getIntent().getStringExtra("id");
        initEva();
        getList();
    }

    private void initEva() {
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setEnableRefresh(false);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        evaAdapter = new EvaAdapter();
        rvList.setAdapter(evaAdapter);
    }

    private void getList() {
        TeacherEngine.getScoreTeacher(course)
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<TeacherStudentScoreBean>() {
                    @Override
                    public void success(TeacherStudentScoreBean data) {
                        // A null reply leaves both the rating bar and the list unchanged.
                        if (data == null) return;
                        String score = data.getScore();
                        // A null or empty score leaves the bar at its current rating; otherwise it
                        // is parsed as a float, so "4.5" sets a rating of 4.5.
                        if (!TextUtils.isEmpty(score)) {
                            rbEva.setRating(Float.parseFloat(score));
                        }
                        List<ScoreBean> list = data.getList();
                        // The entry list is replaced even when the score was missing.
                        evaAdapter.setNewData(list);
                    }
                });
    }
}
