/*
 * Shows a teacher's score entries as a paged vertical list, for the teacher id passed in the
 * "teacher_id" extra. init sets up the list and loads page 1. Refresh resets the shared page
 * counter to 1 and load-more advances it, and both then call getList. The response callback checks
 * that counter to replace or append rows, and it turns load-more off after a short page.
 */
package com.garlaren.teacherlive.ui.student.activity.teacher;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.adapter.EvaAdapter;
import com.garlaren.teacherlive.base.BaseActivity;
import com.garlaren.teacherlive.bean.ScoreBean;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.HomeEngine;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.List;

public class ParentEvaActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_parent_eva;
    }

    @BindView(R.id.rbEva)
    ScaleRatingBar rbEva;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Page being requested, starting at 1; both the listener and the response callback share it.
     */
    private int page = 1;
    private EvaAdapter evaAdapter;
    /**
     * Teacher id from the intent, sent with every page request; it is null if the extra is absent.
     */
    private String id;

    @Override
    protected void init(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("teacher_id");
        // The adapter must exist before getList's callback can fill it.
        initEva();
        getList();
    }

    @Override
    public void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more advances to the next page.
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from the first page.
                page = 1;
                getList();
            }
        });
    }

    private void initEva() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        evaAdapter = new EvaAdapter();
        rvList.setAdapter(evaAdapter);
    }

    private void getList() {
        // Each call asks for the current page of this teacher's scores.
        HomeEngine.getTeachScoreList(page, id)
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<List<ScoreBean>>() {
                    @Override
                    public void success(List<ScoreBean> bean) {
                        // Stops whichever indicator started this request.
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        // First page: the rows are replaced, the no-more flag is reset, and fewer
                        // than 10 entries ends paging; for example, 3 entries show 3 rows with
                        // load-more already off.
                        if (page == 1) {
                            evaAdapter.setNewData(bean);
                            smartRefresh.setNoMoreData(false);
                            if (bean == null || bean.size() < 10) {
                                smartRefresh.finishRefreshWithNoMoreData();
                            }
                        } else {
                            // Later pages append, and a null body or fewer than 10 entries ends
                            // paging; pages of 10, 10, then 0 stop at page 3 with 20 rows.
                            if (bean != null) {
                                evaAdapter.addData(bean);
                            }
                            if (bean == null || bean.size() < 10) {
                                smartRefresh.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // Failure stops the indicators, and entries already shown stay.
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
