/*
 * Shows a paged list of withdrawal records with pull-to-refresh and load-more. init builds the
 * adapter and fetches page 1. Refresh resets the shared page counter to 1, load-more increments
 * it, and both then call getList, which asks UserEngine.drawList for that page. The response
 * handler reads the same counter to decide whether to replace the list or append to it. A page
 * with fewer than 10 rows marks the list as having no more data.
 */
package com.garlaren.teacherlive.ui.student.activity.user;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.base.BaseActivity;
import com.garlaren.teacherlive.bean.WithdrawalRecordBean;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.UserEngine;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/*
    提现记录
 */
public class WithdrawalRecordActivity extends BaseActivity {
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * One-based page number, shared by the listeners and getList; it is read again inside the
     * response callback to choose between replacing and appending.
     */
    private int page = 1;
    private BaseQuickAdapter<WithdrawalRecordBean, BaseViewHolder> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal_record;
    }

    @Override
    protected void init(Bundle bundle) {
        initRv();
        getList();
    }

    @Override
    public void setListener() {
        // The listener is attached in setListener, separately from init, so refresh and load-more
        // both reuse getList with only the page value differing.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The counter moves forward before the request, so the response already sees the
                // new page when it arrives.
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to 1 makes the success handler call setNewData and clear any
                // no-more-data flag left by an earlier short page.
                page = 1;
                getList();
            }
        });
    }

    private void initRv() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<WithdrawalRecordBean, BaseViewHolder>(R.layout.item_student_withdrawal_record) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, WithdrawalRecordBean item) {
                helper.setText(R.id.tvTitle, item.getTitle())
                        .setText(R.id.tvTime, item.getCreate_at())
                        .setText(R.id.tvStatus, item.getFstatus())
                        .setText(R.id.tvMoney, item.getFamount());
            }
        };
        rvList.setAdapter(adapter);
    }

    private void getList() {
        // bindToLifecycle ties the request to the activity, so the subscription ends with it.
        UserEngine.drawList(page)
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<List<WithdrawalRecordBean>>() {

                    @Override
                    public void success(List<WithdrawalRecordBean> result) {
                        // Both indicators are finished, because the callback does not know whether
                        // a refresh or a load-more started it.
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        // Page 1 replaces everything and later pages append. For example, page 2
                        // returning 7 rows (fewer than 10) adds them and closes load-more with no
                        // more data. A null page appends nothing and closes it as well.
                        if (page == 1) {
                            adapter.setNewData(result);
                            // Load-more is re-enabled after a refresh before the size check below
                            // may close it again.
                            smartRefresh.setNoMoreData(false);
                            if (result == null || result.size() < 10)
                                smartRefresh.finishRefreshWithNoMoreData();
                        } else {
                            if (result != null) adapter.addData(result);
                            if (result == null || result.size() < 10)
                                smartRefresh.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // On failure the indicators stop.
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
