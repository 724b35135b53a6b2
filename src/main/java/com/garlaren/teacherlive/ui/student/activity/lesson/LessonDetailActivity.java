/*
 * Shows one enrolled course for the sign id passed in the sign_id extra. getDetail fetches the
 * detail, fills the course block from the first course_info entry and the teacher block from the
 * first teach_course entry, and keeps that course in courseInfo. The bottom button's two actions
 * open LessonEvaActivity with the sign id or CommitWorkActivity with courseInfo's c_id, and the
 * link row opens LookAllLessonActivity. When a MessageEvent with code 6 arrives, such as the one
 * CommitWorkActivity posts after an upload, eventMain runs getDetail again.
 */
package com.garlaren.teacherlive.ui.student.activity.lesson;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.base.BaseActivity;
import com.garlaren.teacherlive.bean.CourseDetailBean;
import com.garlaren.teacherlive.bean.CourseInfoBean;
import com.garlaren.teacherlive.bean.TeacherCourseBean;
import com.garlaren.teacherlive.event.MessageEvent;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.RetrofitManager;
import com.garlaren.teacherlive.http.engine.UserEngine;
import com.garlaren.teacherlive.utils.ImageLoadUtil;
import com.garlaren.teacherlive.utils.TeacherUtils;
import com.garlaren.teacherlive.utils.ViewClickUtils;
import com.garlaren.teacherlive.view.BottomButton;
import com.garlaren.teacherlive.view.RoundText;
import com.garlaren.teacherlive.view.dialog.CommonLoadingDialog;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.List;

public class LessonDetailActivity extends BaseActivity {

    /**
     * Extra key for the sign id; LessonEvaActivity reads the same literal "sign_id", and this
     * screen forwards the value under this key.
     */
    public static final String SIGN_ID = "sign_id";
    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvLessonTime)
    TextView tvLessonTime;
    @BindView(R.id.tvTimeCycle)
    TextView tvTimeCycle;
    @BindView(R.id.ivTeacherPic)
    QMUIRadiusImageView ivTeacherPic;
    @BindView(R.id.tvTeacherName)
    TextView tvTeacherName;
    @BindView(R.id.rtLevel)
    RoundText rtLevel;
    @BindView(R.id.flTeacherTag)
    QMUIFloatLayout flTeacherTag;
    @BindView(R.id.tvTeacherPrice)
    TextView tvTeacherPrice;
    @BindView(R.id.bottomBtn)
    BottomButton bottomBtn;

    @BindView(R.id.htmlTvContent)
    WebView webView;

    @BindView(R.id.llWork)
    LinearLayout llWork;

    private String signId;
    /**
     * First course_info entry of the last fetch; null until a response arrives, and the
     * commit-work action does nothing while it is null.
     */
    private CourseInfoBean courseInfo;
    @BindView(R.id.tvWork)
    TextView tvWork;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lesson_detail;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        signId = getIntent().getStringExtra(SIGN_ID);
        getDetail(signId);

    }

    @Override
    public void setListener() {
        // BottomButton takes two listeners here; the first opens the rating screen for this sign
        // id, the second opens the homework upload for the course's c_id.
        bottomBtn.setOnClickListener(v -> {
            //评价
            Bundle bundle = new Bundle();
            bundle.putString(SIGN_ID, signId);
            ActivityUtils.startActivity(bundle, LessonEvaActivity.class);
        }, v -> {
            //提交作业
            if (courseInfo == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString(CommitWorkActivity.CLASS_ID, courseInfo.getC_id());
            ActivityUtils.startActivity(bundle, CommitWorkActivity.class);
        });
    }

    @OnClick(R.id.tvLookAllLesson)
    public void onViewClicked() {
        // Ignores a click that ViewClickUtils judges too soon after the last one, on top of the
        // binding's debounce.
        if (ViewClickUtils.isFastClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(SIGN_ID, signId);
        ActivityUtils.startActivity(bundle, LookAllLessonActivity.class);
    }


    /**
     * Runs on open and again from eventMain. Each run sets the views again; only the teacher tag
     * is cleared first.
     */
    private void getDetail(String signId) {
        UserEngine.getUserCourseDetail(signId).compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<CourseDetailBean>(new CommonLoadingDialog(getContext())) {
                    @Override
                    public void success(CourseDetailBean courseDetailBean) {
                        // A null body leaves every view and courseInfo as they were.
                        if (courseDetailBean == null) {
                            return;
                        }
                        List<CourseInfoBean> course_info = courseDetailBean.getCourse_info();
                        if (course_info != null && !course_info.isEmpty()) {
                            // Assigned before its null check, so a null first entry also clears
                            // courseInfo and turns off the commit-work action.
                            courseInfo = course_info.get(0);
                            if (courseInfo != null) {
                                // Server paths are appended to the API host to form the image URL;
                                // the teacher avatar below is built the same way.
                                ImageLoadUtil.loadImage(getContext(), "https://api.lessons.example/" + courseInfo.getC_thumbnail(), ivPic);
                                tvTitle.setText(courseInfo.getC_title());
                                tvPrice.setText("¥" + courseInfo.getC_price());
                                tvLessonTime.setText("开课时间：" + courseInfo.getStart_class());
                                tvTimeCycle.setText(courseInfo.getC_fday());
                                String work = courseInfo.getC_remark();
                                // The homework row is made visible only when the remark has text.
                                if (!TextUtils.isEmpty(work)) {
                                    llWork.setVisibility(View.VISIBLE);
                                    tvWork.setText(work);
                                }
                                // The course body is rendered in the WebView from the content
                                // endpoint for this c_id, passed through RetrofitManager.url
                                // first.
                                webView.loadUrl(RetrofitManager.url("https://api.lessons.example/api/getCourseContent/c_id/" + courseInfo.getC_id()));
                            }
                        }


                        // Handled apart from the course block, so the teacher info fills in even
                        // when course_info is empty.
                        List<TeacherCourseBean> teacherCourse = courseDetailBean.getTeach_course();
                        if (teacherCourse != null && !teacherCourse.isEmpty()) {
                            TeacherCourseBean teacherCourseBean = teacherCourse.get(0);
                            ImageLoadUtil.loadImage(getContext(), "https://api.lessons.example/" + teacherCourseBean.getInfo_avatar(), ivTeacherPic);
                            tvTeacherName.setText(teacherCourseBean.getInfo_real_name());
                            rtLevel.setText(teacherCourseBean.getInfo_teach_label_name());
                            // Joins teaching years and course count, e.g. age 5 and 120 courses
                            // give 教龄5年    已授120课.
                            tvTeacherDes.setText("教龄" + teacherCourseBean.getInfo_teach_age() + "年    已授" + teacherCourseBean.getInfo_course_nums() + "课");
                            tvTeacherPrice.setText("¥" + teacherCourseBean.getCourse_min_price() + "起");
                            //学校
                            flTeacherTag.removeAllViews();
                            flTeacherTag.addView(TeacherUtils.getTagView(getContext(), teacherCourseBean.getInfo_graduate_school()));
                        }
                    }
                });
    }


    @Override
    public void eventMain(MessageEvent messageEvent) {
        // Other request codes are ignored.
        if (messageEvent.requestCode == 6) {
            //刷新
            getDetail(signId);
        }
    }

    /**
     * Declared apart from the other bound fields, but bound and cleared by
     * LessonDetailActivity_ViewBinding like them.
     */
    @BindView(R.id.tvTeacherDes)
    TextView tvTeacherDes;
}
