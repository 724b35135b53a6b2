/*
 * Shows one course: a header built from its course info, a list of the teachers offering it, and a
 * web page of its content, all keyed by the subject id from the launching intent. init reads the
 * id first because the buy buttons, the request and the page URL all use it. initRv runs before
 * getInfo so the adapter exists when the response arrives. The "look at all lessons" view and each
 * teacher's buy button start new activities carrying the id, and the buy button adds that
 * teacher's elective id.
 */
package com.garlaren.teacherlive.ui.student.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.base.BaseActivity;
import com.garlaren.teacherlive.bean.CourseInfoBean;
import com.garlaren.teacherlive.bean.SubjectDetailBean;
import com.garlaren.teacherlive.bean.TeacherCourseBean;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.RetrofitManager;
import com.garlaren.teacherlive.http.engine.HomeEngine;
import com.garlaren.teacherlive.utils.ImageLoadUtil;
import com.garlaren.teacherlive.utils.ViewClickUtils;
import com.garlaren.teacherlive.view.RoundText;
import com.garlaren.teacherlive.view.dialog.CommonLoadingDialog;

import java.util.List;

public class SubjectDetailActivity extends BaseActivity {
    /**
     * Intent extra key that this screen reads its id from and passes on to
     * HomeLookAllLessonActivity and CommitOrderActivity.
     */
    public static final String SUBJECT_ID = "subject_id";
    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvTimeCycle)
    TextView tvTimeCycle;
    @BindView(R.id.rvTeacher)
    RecyclerView rvTeacher;
    @BindView(R.id.webView)
    WebView webView;
    private String id;
    private BaseQuickAdapter<TeacherCourseBean, BaseViewHolder> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subject_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        id = getIntent().getStringExtra(SUBJECT_ID);
        initRv();
        getInfo();
        // The content page loads separately from the getInfo request, so it can appear before the
        // header data or without it.
        webView.loadUrl(RetrofitManager.url("https://lessons.example/api/getCourseContent/c_id/" + id));
    }

    @OnClick(R.id.tvLookAllLesson)
    public void onViewClicked() {
        // Fast repeated taps return early so they do not open several copies of the lesson list.
        if (ViewClickUtils.isFastClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(SUBJECT_ID, id);
        ActivityUtils.startActivity(bundle, HomeLookAllLessonActivity.class);
    }

    private void initRv() {
        rvTeacher.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<TeacherCourseBean, BaseViewHolder>(R.layout.item_subject_teacher) {

            @Override
            protected void convert(BaseViewHolder helper, TeacherCourseBean item) {
                // The tag is hidden first on every bind because a recycled row keeps the previous
                // item's state. When both flags are "1", the same-school text overwrites the
                // purchased text.
                TextView tvBuyTag = helper.getView(R.id.tvBuyTag);
                tvBuyTag.setVisibility(View.GONE);
                if (TextUtils.equals(item.getIs_buy(), "1")) {
                    tvBuyTag.setVisibility(View.VISIBLE);
                    tvBuyTag.setText("已购买过");
                }
                if (TextUtils.equals(item.getIs_same_school(), "1")) {
                    tvBuyTag.setVisibility(View.VISIBLE);
                    tvBuyTag.setText("同幼儿园");
                }

                // The avatar field holds a path that is appended to the host prefix, as the course
                // thumbnail is in getInfo.
                ImageLoadUtil.loadImage(mContext, "https://lessons.example/" + item.getInfo_avatar(), helper.getView(R.id.ivPic));
                helper.setText(R.id.tvName, item.getInfo_real_name() + "老师")
                        .setText(R.id.tvAge, "教龄" + item.getInfo_teach_age() + "年")
                        .setText(R.id.rtLevel, item.getInfo_teach_label_name())
                        .setText(R.id.tvStartTime, "开课时间：" + item.getStart_class())
                        .setText(R.id.tvCount, "已授" + item.getInfo_course_nums() + "课");
                RoundText roundText = helper.getView(R.id.rtBuy);
                // The listener is set again on each bind so that the captured item is the one this
                // row now shows.
                roundText.setOnClickListener(v -> {
                    if (!ViewClickUtils.isFastClick()) {
                        Bundle bundle = new Bundle();
                        bundle.putString(SUBJECT_ID, id);
                        bundle.putString(CommitOrderActivity.ELECTIVE_ID, item.getElective_id());
                        ActivityUtils.startActivity(bundle, CommitOrderActivity.class);
                    }
                });
            }
        };
        rvTeacher.setAdapter(adapter);
    }

    private void getInfo() {
        HomeEngine.courseGetInfo(id).compose(bindToLifecycle()).subscribe(new NetResponseObserver<SubjectDetailBean>(new CommonLoadingDialog(getContext())) {
            @Override
            public void success(SubjectDetailBean data) {
                // Null data leaves the screen as it is. Only the first course_info entry fills the
                // header, and a null or empty list skips the header while the teacher list is
                // still set.
                if (null != data) {
                    List<CourseInfoBean> course_info = data.getCourse_info();
                    if (null != course_info && course_info.size() > 0) {
                        CourseInfoBean bean = course_info.get(0);
                        ImageLoadUtil.loadImage(SubjectDetailActivity.this.getContext(), "https://lessons.example/" + bean.getC_thumbnail(), ivPic);
                        tvTitle.setText(bean.getC_title());
                        tvPrice.setText("¥" + bean.getC_price());
                        tvCount.setText(bean.getC_sales_all_num() + "人购买");
                        tvTimeCycle.setText(bean.getC_fday());
                    }
                    // setNewData replaces the teacher rows instead of appending to them.
                    adapter.setNewData(data.getTeach_course());
                }
            }
        });
    }
}
