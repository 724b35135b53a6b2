/*
 * Lists recommended teachers page by page, with rows drawn by StudentTeacherAdapter. init sets up
 * the list and requests page 1. The refresh listener either resets page to 1 or increments it,
 * then calls getList with HomeEngine.getRecommendTeacher. The response decides whether rows are
 * replaced or appended, and a page shorter than 10 items ends load-more. page is the state the
 * listener and the response handlers share.
 */
package com.garlaren.teacherlive.ui.student.activity.home;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.adapter.StudentTeacherAdapter;
import com.garlaren.teacherlive.base.BaseActivity;
import com.garlaren.teacherlive.bean.TeacherInfoBean;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.HomeEngine;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class RecommendTeacherActivity extends BaseActivity {
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    private StudentTeacherAdapter teacherRecommendAdapter;
    /**
     * One-based page counter; onFailure winds it back so a failed load-more can be retried.
     */
    private int page = 1;


    @Override
    protected void init(Bundle savedInstanceState) {
        initRvTeacherRecommend();
        getList();
    }

    @Override
    public void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, so the response sees the page it is answering.
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, which makes success replace all rows.
                page = 1;
                getList();
            }
        });
    }

    private void initRvTeacherRecommend() {
        // Nested scrolling is off, so the list's scroll is not passed on to a nested-scrolling
        // parent.
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));

        teacherRecommendAdapter = new StudentTeacherAdapter();


        rvList.setAdapter(teacherRecommendAdapter);

    }

    private void getList() {
        HomeEngine.getRecommendTeacher(page)
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<List<TeacherInfoBean>>() {
                    @Override
                    public void success(List<TeacherInfoBean> list) {
                        // Stops whichever indicator is running; calling both is harmless for the
                        // one that isn't active.
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        if (page == 1) {
                            teacherRecommendAdapter.setNewData(list);
                            // Clears the no-more-data state that an earlier short page may have
                            // set, so load-more works again after a refresh.
                            smartRefresh.setNoMoreData(false);
                            // Pages are assumed to hold 10 items. For example, 10 teachers keep
                            // load-more on, while 9 mark the list as complete.
                            if (list == null || list.size() < 10) {
                                smartRefresh.finishRefreshWithNoMoreData();
                            }
                        } else {
                            // A null later page leaves the rows unchanged, and the check below
                            // still stops further loading.
                            if (list != null) {
                                teacherRecommendAdapter.addData(list);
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
        return R.layout.activity_recommend_teacher;
    }
}
