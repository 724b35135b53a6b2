/*
 * Shows the user's messages, each with its content and creation time, as a paged list. init builds
 * the adapter and loads page 1. setListener makes pull-to-refresh reset the page to 1 and
 * load-more advance it, and both then go through getList. A page with fewer than 10 items is
 * treated as the last one. The page counter is the only state the listener and the response
 * handlers share.
 */
package com.garlaren.teacherlive.ui.student.activity.home;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.base.BaseActivity;
import com.garlaren.teacherlive.bean.MessageBean;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.UserEngine;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MsgActivity extends BaseActivity {
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    private BaseQuickAdapter<MessageBean, BaseViewHolder> adapter;
    /**
     * One-based number of the page last asked for; getList always sends the current value.
     */
    private int page = 1;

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
                // Advanced before the request is sent; onFailure steps it back if that page fails.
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
        adapter = new BaseQuickAdapter<MessageBean, BaseViewHolder>(R.layout.item_student_msg) {
            @Override
            protected void convert(BaseViewHolder helper, MessageBean item) {
                helper.setText(R.id.tvMsg, item.getContent())
                        .setText(R.id.tvMsgTime, item.getCreate_at());
            }
        };

        rvList.setAdapter(adapter);

    }


    private void getList() {
        UserEngine.getUserMessage(page)
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<List<MessageBean>>() {
                    @Override
                    public void success(List<MessageBean> list) {
                        // Both indicators are stopped whichever gesture started the request,
                        // because only page tells the two apart.
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        // Page 1 comes from init or a refresh: it replaces every row and
                        // re-enables load-more, which an earlier last page may have switched off.
                        if (page == 1) {
                            adapter.setNewData(list);
                            smartRefresh.setNoMoreData(false);
                            // The threshold assumes 10 items per page. For example, a first page
                            // of 7 items, or a null one, means there is nothing more to load.
                            if (list == null || list.size() < 10) {
                                smartRefresh.finishRefreshWithNoMoreData();
                            }
                        } else {
                            // A null later page adds nothing but still ends paging. For example,
                            // if page 3 returns 4 items, they are appended and load-more is turned
                            // off.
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
        return R.layout.activity_student_msg;
    }
}
