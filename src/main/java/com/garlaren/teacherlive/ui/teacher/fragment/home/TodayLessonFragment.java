/*
 * Shows today's lessons for the teacher as a paged list with pull-to-refresh and load-more. init
 * sets up the adapter and loads page 1. Refresh sets page back to 1 and load-more raises it, and
 * both then call getList. Its callback uses the same page value to decide whether to replace the
 * rows on page 1 or append on later pages. A short page ends further loading.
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

/**
 * 当天所有课程列表
 */

public class TodayLessonFragment extends BaseFragment {

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    private TeacherLessonAdapter adapter;
    /**
     * A 1-based page number. It is sent with each request, and the callback reads it to choose
     * between replacing and appending rows.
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
                page ++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getList();
            }
        });
    }

    private void initRv(){
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // This uses the same adapter class as MyLessonFragment, built with 0 where that one passes
        // 2.
        adapter = new TeacherLessonAdapter(0);
        rvList.setAdapter(adapter);
    }

    private void getList(){

        // Each request sends the current page together with the fixed argument "0".
        TeacherEngine.getTodayHistory(page, "0").compose(bindToLifecycle()).subscribe(new NetResponseObserver<TeacherListBean<TeacherUserCourseBean>>() {
            @Override
            public void success(TeacherListBean<TeacherUserCourseBean> teacherListBean) {
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();

                List<TeacherUserCourseBean> list = teacherListBean.getList().getData();

                // Page 1 replaces every row and clears any earlier no-more-data flag. A page with
                // fewer than 10 items, for example 4, is treated as the last one. A null list
                // counts as empty.
                if (page == 1){
                    adapter.setNewData(list);
                    smartRefresh.setNoMoreData(false);

                    if (list == null || list.size() < 10){
                        smartRefresh.finishRefreshWithNoMoreData();
                    }
                }else{

                    // Later pages are appended. A null or short page still ends load-more, so no
                    // further pages are requested until the next refresh.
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
                // A failed request stops the indicators and keeps the current rows.
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                // A failed next page is asked for again by the next load-more.
                if (page > 1) {
                    page --;
                }
            }
        });
    }
}
