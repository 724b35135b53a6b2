/*
 * Shows a paged list of the student's courses filtered by one status tab. newInstance stores a tab
 * label, and init turns it into a code in list_type. That code is passed both to the adapter and
 * to every UserEngine.getUserCourseList request. The page field is shared by pull-to-refresh,
 * load-more and event-bus reloads: each one resets or advances it, then calls getList, whose
 * callback replaces or extends the adapter's data. init needs rvList and smartRefresh already
 * bound, because initRv and the request callbacks use them.
 */
package com.garlaren.teacherlive.ui.student.fragment.user;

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

public class StudentUserLessonFragment extends BaseFragment {

    /**
     * Stores the tab label under "type" for init to read back; a label must match one of init's
     * cases for a filter code to be set.
     */
    public static StudentUserLessonFragment newInstance(String type) {

        StudentUserLessonFragment fragment = new StudentUserLessonFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }


    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private StudentUserLessonAdapter adapter;
    /**
     * 1-based number of the page last requested; load-more raises it before fetching, while
     * refresh and the event reset it to 1.
     */
    private int page = 1;
    /**
     * Filter code "1", "2" or "3" taken from the tab label; stays null when there are no
     * arguments, no label, or a label that matches no case.
     */
    private String list_type;

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            String type = arguments.getString("type");
            if (type != null) {
                // For example "进行中" gives "2"; there is no default branch, so an unknown label
                // leaves list_type unset.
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
        // initRv must follow the mapping because the adapter is built with list_type; the first
        // page is then requested at once.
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
        adapter = new StudentUserLessonAdapter(list_type);
        rvList.setAdapter(adapter);
    }

    /**
     * Fetches page `page` for list_type; bindToLifecycle disposes the subscription with the
     * fragment's lifecycle, so callbacks that would touch views stop.
     */
    private void getList() {
        UserEngine.getUserCourseList(page, list_type)
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<List<MyLessonBean>>() {
                    @Override
                    public void success(List<MyLessonBean> list) {
                        // Both indicators are stopped because the callback cannot tell whether
                        // refresh or load-more started the request.
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        // A first page replaces the data and re-enables load-more, and a page of
                        // fewer than 10 items (or null) is treated as the last. Example: page 1
                        // returns 4 items, so 4 rows show and load-more closes; page 3 returning
                        // 10 items is appended and load-more stays open.
                        if (page == 1) {
                            adapter.setNewData(list);
                            smartRefresh.setNoMoreData(false);
                            if (list == null || list.size() < 10) {
                                smartRefresh.finishRefreshWithNoMoreData();
                            }
                        } else {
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
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    public void eventMain(MessageEvent messageEvent) {
        // Only events whose requestCode is 6 reload from the first page; any other event is
        // ignored.
        if (messageEvent.requestCode == 6) {
            page = 1;
            getList();
        }
    }

    @Override
    protected int getLayoutId() {
        // The layout must provide the rvList and smartRefresh ids that the binding class looks up
        // as required views.
        return R.layout.fragment_student_user_lesson;
    }


}
