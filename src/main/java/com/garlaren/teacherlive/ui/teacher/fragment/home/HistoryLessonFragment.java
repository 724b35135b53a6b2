/*
 * Shows a paged list of past lessons in a SmartRefreshLayout. The page field is the shared cursor:
 * pull-to-refresh resets it to 1, load-more advances it, and getList reads it both to build the
 * request and to decide whether the results replace or extend the list. A page with fewer than 10
 * items is taken as the last one and stops further loading. A failed request moves the cursor back
 * so the same page is requested again.
 */
package com.garlaren.teacherlive.ui.teacher.fragment.home;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.adapter.TeacherLessonAdapter;
import com.garlaren.teacherlive.base.BaseFragment;
import com.garlaren.teacherlive.bean.teacher.TeacherListBean;
import com.garlaren.teacherlive.bean.teacher.TeacherUserCourseBean;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.TeacherEngine;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class HistoryLessonFragment extends BaseFragment {
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;


    private TeacherLessonAdapter adapter;

    /**
     * One-based page cursor; page 1 means the adapter contents are replaced, any higher value
     * means results are appended.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_today_lesson;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initRv();
        getList();
    }


    @Override
    public void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getList();
            }
        });
    }

    private void initRv() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TeacherLessonAdapter(1);
        rvList.setAdapter(adapter);
    }

    private void getList() {
        TeacherEngine.getTodayHistory(page, "1").compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<TeacherListBean<TeacherUserCourseBean>>() {
                               @Override
                               public void success(TeacherListBean<TeacherUserCourseBean> bean) {
                                   // One callback serves both refresh and load-more, so both
                                   // indicators are stopped no matter which one started the call.
                                   smartRefresh.finishRefresh();
                                   smartRefresh.finishLoadMore();
                                   List<TeacherUserCourseBean> data = bean.getList().getData();
                                   if (page == 1) {
                                       adapter.setNewData(data);
                                       // Clears any no-more-data state left by an earlier final
                                       // page before this page may set it again.
                                       smartRefresh.setNoMoreData(false);
                                       // Fewer than 10 items marks the end: page 1 returning 7
                                       // items stops loading right after the refresh.
                                       if (data == null || data.size() < 10) {
                                           smartRefresh.finishRefreshWithNoMoreData();
                                       }
                                   } else {
                                       if (data != null) {
                                           adapter.addData(data);
                                       }
                                       // For example, page 3 returning 10 items keeps load-more
                                       // enabled, while returning 4 items appends them and stops
                                       // it.
                                       if (data == null || data.size() < 10) {
                                           smartRefresh.finishLoadMoreWithNoMoreData();
                                       }
                                   }
                               }

                               @Override
                               public void onFailure(String status, String desc) {
                                   super.onFailure(status, desc);
                                   smartRefresh.finishRefresh();
                                   smartRefresh.finishLoadMore();
                                   // A failed next page is asked for again by the next load-more.
                                   if (page > 1) {
                                       page--;
                                   }
                               }
                           }
                );
    }
}
