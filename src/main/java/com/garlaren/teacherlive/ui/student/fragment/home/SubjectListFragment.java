/*
 * Shows a paged list of courses for one id, narrowed by a keyword that arrives as an event.
 * newInstance stores the id in the arguments. init reads it back, builds the RecyclerView with a
 * LessonAdapter and loads page 1. Pull-to-refresh sets page to 1, load-more raises it, and a
 * requestCode 7 event stores the keyword and sets page to 1; each then calls getList. getList
 * requests that page and either replaces the adapter's data or adds to it. The page and keyWord
 * fields are shared by all of these paths.
 */
package com.garlaren.teacherlive.ui.student.fragment.home;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.adapter.LessonAdapter;
import com.garlaren.teacherlive.base.BaseFragment;
import com.garlaren.teacherlive.bean.CourseInfoBean;
import com.garlaren.teacherlive.event.MessageEvent;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.HomeEngine;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class SubjectListFragment extends BaseFragment {
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Read from the "id" argument in init; it stays null if no arguments were set.
     */
    private String id;
    /**
     * Null until the first keyword event and passed to courseList as is, so loads before that
     * event send a null keyword.
     */
    private String keyWord;
    /**
     * 1-based page of the current request: set to 1 by refresh and keyword events, raised by
     * load-more, and lowered again when a later page fails.
     */
    private int page = 1;
    private LessonAdapter adapter;

    /**
     * Puts id in the arguments bundle so init can read it back; the bare constructor leaves id
     * null.
     */
    public static SubjectListFragment newInstance(String id) {
        SubjectListFragment fragment = new SubjectListFragment();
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
        // Both callbacks change page before calling getList, because getList reads page when it
        // sends the request and again when the response arrives.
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

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    public void eventMain(MessageEvent event) {
        // 7: search keyword changed
        if (event.requestCode == 7) {
            // The cast throws ClassCastException if the event carries anything but a String; a
            // null payload clears the keyword.
            keyWord = (String) event.data;
            page = 1;
            getList();
        }
    }

    private void getList() {
        // Keeps the page this request was sent for, because page can change before the response
        // comes. Example: load-more sends page 3, so asked is 3; a refresh then sets page to 1,
        // and the late page-3 response is dropped below.
        int asked = page;
        HomeEngine.courseList(page, id, keyWord)
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<List<CourseInfoBean>>() {
                    @Override
                    public void success(List<CourseInfoBean> data) {
                        // A next page asked for before a refresh or a new keyword is of the
                        // old list.
                        if (asked > 1 && page == 1) {
                            // Returns before finishing the refresh or load-more indicators; the
                            // page-1 request started by the reset finishes them when it completes.
                            return;
                        }
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        // A null response or one with fewer than 10 items counts as the last page.
                        // Example: page 2 returns 7 items, they are appended and load-more is
                        // turned off.
                        if (page == 1) {
                            adapter.setNewData(data);
                            // Runs before the short-page check, so a full first page loaded after
                            // an earlier short one allows loading more again.
                            smartRefresh.setNoMoreData(false);
                            if (data == null || data.size() < 10) {
                                smartRefresh.finishRefreshWithNoMoreData();
                            }
                        } else {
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
