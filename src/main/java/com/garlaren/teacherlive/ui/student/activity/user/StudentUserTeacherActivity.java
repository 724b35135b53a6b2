/*
 * Shows the student's saved teachers in a paged list with pull-to-refresh and load-more, fetched
 * page by page through UserEngine.getUserTeacher. init builds the adapter and then asks for page
 * 1. The refresh/load-more listener, getList and deleteTeacher all share the page field: the
 * listeners change it before calling getList, and the response handler reads it to choose between
 * replacing and appending rows. Each row can remove its teacher, which reloads from page 1, or
 * open TeacherDetailActivity with that teacher's id.
 */
package com.garlaren.teacherlive.ui.student.activity.user;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.base.BaseActivity;
import com.garlaren.teacherlive.bean.TeacherInfoBean;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.UserEngine;
import com.garlaren.teacherlive.ui.student.activity.teacher.TeacherDetailActivity;
import com.garlaren.teacherlive.utils.ImageLoadUtil;
import com.garlaren.teacherlive.utils.TeacherUtils;
import com.garlaren.teacherlive.utils.ViewClickUtils;
import com.garlaren.teacherlive.view.dialog.CommonLoadingDialog;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 用户-喜欢的老师
 */
public class StudentUserTeacherActivity extends BaseActivity {
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * 1-based page index. The success handler reads it when the response arrives, not when the
     * request was made, so it decides whether the rows are replaced or appended.
     */
    private int page = 1;
    /**
     * Created in initRv. getList's success handler dereferences it, so initRv has to run before
     * any request goes out.
     */
    private BaseQuickAdapter<TeacherInfoBean, BaseViewHolder> adapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Order matters: the adapter must exist before the first response arrives.
        initRv();
        getList();
    }

    @Override
    public void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent; onFailure steps it back so the
                // same page is requested again.
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts paging, so the success handler replaces the list instead of
                // appending to it.
                page = 1;
                getList();
            }
        });
    }

    private void initRv() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<TeacherInfoBean, BaseViewHolder>(R.layout.item_student_user_teacher) {
            @Override
            protected void convert(BaseViewHolder helper, TeacherInfoBean item) {
                // The video tag is hidden on every row of this list.
                helper.getView(R.id.ivVideoTag).setVisibility(View.GONE);
                QMUIFloatLayout flTag = helper.getView(R.id.flTag);
                // Row views are recycled, so old tags are cleared first; without this, a reused
                // row would keep the previous teacher's school tag next to the new one.
                flTag.removeAllViews();
                flTag.addView(TeacherUtils.getTagView(getContext(), item.getInfo_school_name()));
                // The avatar field is a relative path joined to the fixed image host.
                ImageLoadUtil.loadImage(getContext(), "https://img.example/" + item.getInfo_avatar(), helper.getView(R.id.ivPic));
                helper.setText(R.id.tvDes, "教龄" + item.getInfo_teach_age() + "年    已授" + item.getInfo_course_nums() + "课")
                        .setText(R.id.tvName, item.getInfo_real_name() + "老师")
                        .setText(R.id.rtLevel, item.getInfo_teach_label_name());
                // ViewClickUtils.isFastClick drops repeated taps, so one tap sends one removal
                // request.
                helper.getView(R.id.tvCancel).setOnClickListener(v -> {
                    if (!ViewClickUtils.isFastClick()) {
                        deleteTeacher(item.getInfo_user_id());
                    }
                });
                helper.itemView.setOnClickListener(v -> {
                    if (!ViewClickUtils.isFastClick()) {
                        Bundle bundle = new Bundle();
                        bundle.putString(TeacherDetailActivity.TEACHER_ID, item.getInfo_user_id());
                        ActivityUtils.startActivity(bundle, TeacherDetailActivity.class);
                    }
                });
            }
        };
        rvList.setAdapter(adapter);
    }

    private void deleteTeacher(String user_id) {
        // The request is sent with the fixed first argument "3" and the teacher's user id, and the
        // observer shows a CommonLoadingDialog while it runs. On success the list reloads from
        // page 1, so the removed row goes away and paging starts over.
        UserEngine.deleteCollect("3", user_id)
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<Object>(new CommonLoadingDialog(getContext())) {
                    @Override
                    public void success(Object o) {
                        ToastUtils.showShort("删除成功");
                        page = 1;
                        getList();
                    }
                });
    }

    private void getList() {
        UserEngine.getUserTeacher(page)
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<List<TeacherInfoBean>>() {
                    @Override
                    public void success(List<TeacherInfoBean> list) {
                        // One handler serves both refresh and load-more, so both indicators are
                        // stopped whichever of them started the request.
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        // Page 1 replaces the data, and setNoMoreData(false) re-enables load-more
                        // after an earlier end. Fewer than 10 rows marks the last page: with 7
                        // rows load-more is shut off. With exactly 10 it stays on, and if the next
                        // page comes back empty, that response marks the end.
                        if (page == 1) {
                            adapter.setNewData(list);
                            smartRefresh.setNoMoreData(false);
                            if (list == null || list.size() < 10) {
                                smartRefresh.finishRefreshWithNoMoreData();
                            }
                        } else {
                            // A null page is not appended, but it still counts as the end of the
                            // list below.
                            if (list != null) {
                                adapter.addData(list);
                            }
                            if (list == null || list.size() < 10) {
                                smartRefresh.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        super.onFailure(code, msg);
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        // A failed next page is asked for again by the next load-more.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_user_teacher;
    }
}
