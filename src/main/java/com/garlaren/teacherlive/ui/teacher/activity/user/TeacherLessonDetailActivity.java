/*
 * Shows one course fetched by the "id" extra and links to four related screens. init stores the id
 * and runs getDetail once; the response fills the cover, title, schedule and sign-up count, then
 * appends one circular avatar per student to flStudent. The four entry rows share onViewClicked,
 * which passes the id to the chosen screen. StudentWorkActivity also gets the id under "node", the
 * key that screen reads.
 */
package com.garlaren.teacherlive.ui.teacher.activity.user;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.base.BaseActivity;
import com.garlaren.teacherlive.bean.teacher.TeacherStudentBean;
import com.garlaren.teacherlive.bean.teacher.TeacherUserCourseBean;
import com.garlaren.teacherlive.bean.teacher.TeacherUserCourseDetailBean;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.TeacherEngine;
import com.garlaren.teacherlive.utils.ImageLoadUtil;
import com.garlaren.teacherlive.utils.ViewClickUtils;
import com.garlaren.teacherlive.view.dialog.CommonLoadingDialog;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.List;

public class TeacherLessonDetailActivity extends BaseActivity {
    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.tvLessonName)
    TextView tvLessonName;
    @BindView(R.id.tvLessonTime)
    TextView tvLessonTime;
    @BindView(R.id.flStudent)
    QMUIFloatLayout flStudent;
    @BindView(R.id.tvStudentNum)
    TextView tvStudentNum;
    /**
     * Course id from the intent. Both getDetail and every navigation bundle use it.
     */
    private String id;

    @Override
    protected void init(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        getDetail();
    }



    /**
     * Wired to the four rows by the binding class. Each click builds a fresh bundle holding "id".
     */
    @OnClick({R.id.llStudent, R.id.llLessonList,R.id.llStudentWork,R.id.llStudentEva})
    public void onViewClicked(View v) {
        // A repeat tap flagged by isFastClick returns before any bundle is built.
        if(ViewClickUtils.isFastClick()){
            return;
        }
        Bundle bundle =  new Bundle();
        bundle.putString("id",id);
        switch (v.getId()) {
            case R.id.llStudent:
                ActivityUtils.startActivity(bundle, MyStudentActivity.class);
                break;
            case R.id.llLessonList:
                ActivityUtils.startActivity(bundle, LessonListActivity.class);
                break;
            case R.id.llStudentWork:
                // StudentWorkActivity reads "node" rather than "id", so the same value is stored
                // under both keys.
                bundle.putString("node",id);
                ActivityUtils.startActivity(bundle, StudentWorkActivity.class);
                break;
            case R.id.llStudentEva:
                ActivityUtils.startActivity(bundle, StudentEvaActivity.class);
                // There is no default branch, so a view with any other id starts nothing.
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    private void getDetail() {
        TeacherEngine.CourseDetails(id)
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<TeacherUserCourseDetailBean>(new CommonLoadingDialog(getContext())) {
                    @Override
                    public void success(TeacherUserCourseDetailBean result) {
                        // A null result skips everything. Otherwise the course block and the
                        // student block are each checked for null on their own, so one can render
                        // without the other.
                        if (result != null) {
                            TeacherUserCourseBean courseBean = result.getCourse();
                            if (courseBean != null) {
                                ImageLoadUtil.loadImage(getContext(), "https://media.example/" + courseBean.getThumbnail(), ivPic);
                                tvLessonName.setText(courseBean.getTitle());
                                // For example, week "Mon", start "19:00" and end "20:00" give "Mon
                                // 19:00-20:00".
                                tvLessonTime.setText(courseBean.getWeek() + " " + courseBean.getStart_time() + "-" + courseBean.getEnd_time());
                                // The sign_up count is placed inside the fixed surrounding text.
                                tvStudentNum.setText("等" + courseBean.getSign_up() + "人报名");
                            }
                            List<TeacherStudentBean> studentList = result.getStudent();
                            if (studentList != null && !studentList.isEmpty()) {
                                // Earlier avatars are drawn above later ones
                                int z = 5;
                                // z starts at 5 and drops by one per avatar: the first gets 5, the
                                // sixth 0 and the seventh -1. The values keep falling, so the
                                // stacking order holds for any number of students.
                                for (int i = 0; i < studentList.size(); i++) {
                                    TeacherStudentBean bean = studentList.get(i);
                                    QMUIRadiusImageView imageView = new QMUIRadiusImageView(getContext());
                                    imageView.setBorderColor(ContextCompat.getColor(getContext(), R.color.white));
                                    // The 2dp white border and the 52dp size are converted to
                                    // pixels at runtime for the current screen density.
                                    imageView.setBorderWidth(SizeUtils.dp2px(2));
                                    imageView.setCircle(true);
                                    imageView.setZ(z--);
                                    // LinearLayout.LayoutParams here only carries the fixed width
                                    // and height for each avatar.
                                    ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(SizeUtils.dp2px(52), SizeUtils.dp2px(52));
                                    imageView.setLayoutParams(params);
                                    ImageLoadUtil.loadImage(getContext(), "https://media.example/" + bean.getAvatar(), imageView);
                                    // Avatars are appended without clearing flStudent. getDetail
                                    // runs once from init, so each student appears once per
                                    // activity creation.
                                    flStudent.addView(imageView);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_lesson_detail;
    }


}
