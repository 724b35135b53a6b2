/*
 * Shows the paged course list for one category id in a RecyclerView. newInstance puts the id in
 * the arguments. init reads it, sets up a LessonAdapter and loads page 1. Refresh sets page to 1
 * and load-more raises it before calling getList. getList sends the page with the id and an empty
 * keyword. It then replaces the list on page 1 or appends to it on later pages.
 */
package com.garlaren.teacherlive.ui.student.fragment.lesson;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.adapter.LessonAdapter;
import com.garlaren.teacherlive.base.BaseFragment;
import com.garlaren.teacherlive.bean.CourseInfoBean;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.HomeEngine;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class StudentAllLessonListFragment extends BaseFragment {
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Null if the fragment was created without arguments; passed to courseList as is.
     */
    private String id;
    /**
     * 1-based page number. The success callback reads its value at the time the response arrives,
     * not the value that was sent, to choose between replacing and appending.
     */
    private int page = 1;
    private LessonAdapter adapter;

    public static StudentAllLessonListFragment newInstance(String id) {
        StudentAllLessonListFragment fragment = new StudentAllLessonListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_student_user_lesson;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
        initRv();
        getList();
    }

    @Override
    public void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getList();
            }
        });
    }

    private void initRv() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LessonAdapter();
        rvList.setAdapter(adapter);
    }

    private void getList() {
        // The keyword argument is the empty string on every request.
        HomeEngine.courseList(page, id, "")
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<List<CourseInfoBean>>() {
                    @Override
                    public void success(List<CourseInfoBean> data) {
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        // A null response or one with fewer than 10 items ends the list. On page
                        // 1, the refresh finishes with no more data; on later pages, the load-more
                        // does. Example: page 1 returns 4 items, the adapter shows 4, and
                        // load-more stays off until the next page-1 response runs
                        // setNoMoreData(false).
                        if (page == 1) {
                            adapter.setNewData(data);
                            smartRefresh.setNoMoreData(false);
                            if (data == null || data.size() < 10) {
                                smartRefresh.finishRefreshWithNoMoreData();
                            }
                        } else {
                            // A null later page adds nothing and only turns off load-more.
                            if (data != null) {
                                adapter.addData(data);
                            }
                            if (data == null || data.size() < 10) {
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

}
