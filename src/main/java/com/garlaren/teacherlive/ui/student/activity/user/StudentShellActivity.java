/*
 * Shows the student's shell balance and a paged list of its records. init gives a Space the status
 * bar's height, sets up the adapter and loads page 1. setListener's pull-to-refresh and load-more
 * both go through getList and share the page counter. On success, page 1 replaces the balance and
 * list while later pages append, and a page shorter than ten rows stops further loading.
 */
package com.garlaren.teacherlive.ui.student.activity.user;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.base.BaseActivity;
import com.garlaren.teacherlive.bean.BalanceBean;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.UserEngine;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 学生端 贝壳
 */
public class StudentShellActivity extends BaseActivity {
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.tvShell)
    TextView tvShell;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * A 1-based page number sent to UserEngine.getUserShell; refresh resets it to 1, load-more
     * increments it before the request, and a failed later page steps it back.
     */
    private int page = 1;
    private BaseQuickAdapter<BalanceBean.ListBean, BaseViewHolder> adapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Sizes the Space to the status bar height QMUI reports, at full width, replacing any
        // layout params set in the layout file.
        int statusbarHeight = QMUIStatusBarHelper.getStatusbarHeight(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusbarHeight);
        space.setLayoutParams(layoutParams);
        initRv();
        getList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_shell;
    }

    @Override
    public void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The increment must come before getList, which both requests this page and uses
                // its value to decide whether to append or replace.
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
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvList.setLayoutManager(layoutManager);
        // Each row shows the record's ftype, create_at and famount strings as the server sends
        // them.
        adapter = new BaseQuickAdapter<BalanceBean.ListBean, BaseViewHolder>(R.layout.item_student_shell) {
            @Override
            protected void convert(BaseViewHolder helper, BalanceBean.ListBean item) {
                helper.setText(R.id.tvTitle, item.getFtype())
                        .setText(R.id.tvTime, item.getCreate_at())
                        .setText(R.id.tvMoney, item.getFamount());
            }
        };
        rvList.setAdapter(adapter);
    }

    private void getList() {
        UserEngine.getUserShell(page)
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<BalanceBean>() {
                    @Override
                    public void success(BalanceBean bean) {
                        // Both finish calls run whichever gesture started the request, so the
                        // active spinner always stops.
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        List<BalanceBean.ListBean> beanList = bean.getList();
                        // Page 1 sets the balance, replaces the list and clears any earlier
                        // no-more-data state; a first page with fewer than ten rows, say seven,
                        // marks the end at once.
                        if (page == 1) {
                            tvShell.setText(bean.getBalance());
                            adapter.setNewData(beanList);
                            smartRefresh.setNoMoreData(false);
                            if (beanList == null || beanList.size() < 10) {
                                smartRefresh.finishRefreshWithNoMoreData();
                            }
                        } else {
                            // A later page with a null list adds nothing; fewer than ten rows, say
                            // four, ends load-more, while exactly ten keeps it open until a
                            // following page comes back short.
                            if (beanList != null)
                                adapter.addData(beanList);
                            if (beanList == null || beanList.size() < 10) {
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
