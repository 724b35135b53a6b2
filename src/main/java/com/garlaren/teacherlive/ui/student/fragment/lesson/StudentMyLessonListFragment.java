/*
 * Shows one paged list of the user's lessons, chosen by a list type. newInstance stores a tab
 * label. init turns that label into list_type, builds a StudentUserLessonAdapter for that type,
 * and loads page 1 through getUserCourseList. Refresh, load-more and a requestCode 6 event each
 * change page and call getList. getList replaces the data on page 1 and appends to it on later
 * pages.
 */
package com.garlaren.teacherlive.ui.student.fragment.lesson;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.adapter.StudentUserLessonAdapter;
import com.garlaren.teacherlive.base.BaseFragment;
import com.garlaren.teacherlive.bean.MyLessonBean;
import com.garlaren.teacherlive.event.MessageEvent;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.UserEngine;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class StudentMyLessonListFragment extends BaseFragment {
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * "1", "2" or "3" after init for the three known labels. It stays null for any other label or
     * when arguments are missing, and null is then passed to the adapter and to every request.
     */
    private String list_type;
    private int page = 1;
    private StudentUserLessonAdapter adapter;

    public static StudentMyLessonListFragment newInstance(String type) {
        StudentMyLessonListFragment fragment = new StudentMyLessonListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_student_user_lesson;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String type = bundle.getString("type");
            if (type != null) {
                // The label is mapped before initRv, because the adapter is given the value
                // list_type has at that moment.
                switch (type) {
                    case "即将开始":
                        list_type = "1";
                        break;
                    case "进行中":
                        list_type = "2";
                        break;
                    case "已结束":
                        list_type = "3";
                        break;
                }
            }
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
        adapter = new StudentUserLessonAdapter(list_type);
        rvList.setAdapter(adapter);
    }

    private void getList() {
        // Sends the current page and list type, both read from the fields at call time.
        UserEngine.getUserCourseList(page, list_type)
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<List<MyLessonBean>>() {
                    @Override
                    public void success(List<MyLessonBean> data) {
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        // A null response or one with fewer than 10 items counts as the last page.
                        // Example: page 3 returns 10 items, which are appended, and load-more
                        // stays on. Page 4 then returns 0 items, nothing is added, and load-more
                        // is turned off.
                        if (page == 1) {
                            adapter.setNewData(data);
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

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    public void eventMain(MessageEvent event) {
        // 6: the lesson list should be reloaded
        if (event.requestCode == 6) {
            // Setting page to 1 makes the response replace the adapter's data instead of appending
            // to it. Each instance that receives the event reloads its own list type.
            page = 1;
            getList();
        }
    }
}
