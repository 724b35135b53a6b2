/*
 * Shows the teacher's income: today's and total income in the header, and a paged list of income
 * records below. It loads from TeacherEngine.incomeList, the same request the wallet activity
 * uses, but shows day_in and total_in instead of balance and payout. init sets up the list and
 * loads page 1. Pull-down resets page to 1, load-more advances it, and getList's response either
 * replaces the list or extends it depending on page.
 */
package com.garlaren.teacherlive.ui.teacher.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.base.BaseFragment;
import com.garlaren.teacherlive.bean.BalanceBean;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.TeacherEngine;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class TeacherIncomeFragment extends BaseFragment {

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tvTodayIncome)
    TextView tvTodayIncome;
    @BindView(R.id.tvTotalIncome)
    TextView tvTotalIncome;
    @BindView(R.id.rvInCome)
    RecyclerView rvInCome;

    /**
     * Built by initRv before getList first runs, since the success callback writes to it.
     */
    private BaseQuickAdapter<BalanceBean.ListBean, BaseViewHolder> adapter;

    /**
     * The page last requested, starting at 1; the listeners and the failure path change it.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_income;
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
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request, so getList asks for the next page.
                page++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes the response replace the list rather than append to
                // it.
                page = 1;
                getList();
            }
        });
    }

    private void initRv() {
        rvInCome.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<BalanceBean.ListBean, BaseViewHolder>(R.layout.item_teacher_income) {
            @Override
            protected void convert(BaseViewHolder helper, BalanceBean.ListBean item) {
                helper.setText(R.id.tvIncomeType, item.getFtype());
                helper.setText(R.id.tvOrderNo, "订单编号：" + item.getOrder_code());
                helper.setText(R.id.tvTime, item.getCreate_at());
                helper.setText(R.id.tvIncome, item.getFamount());
            }
        };
        rvInCome.setAdapter(adapter);

    }

    private void getList() {
        TeacherEngine.incomeList(page)
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<BalanceBean>() {
                    @Override
                    public void success(BalanceBean result) {
                        // Both are stopped because the callback does not know which gesture
                        // started the request.
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        List<BalanceBean.ListBean> list = result.getList();
                        if (page == 1) {
                            // The header values change only with page 1.
                            tvTodayIncome.setText(result.getDay_in());
                            tvTotalIncome.setText(result.getTotal_in());
                            adapter.setNewData(list);
                            // Clears a no-more-data state left by an earlier short page, so
                            // load-more works again after a refresh.
                            smartRefresh.setNoMoreData(false);
                            // Fewer than 10 rows means the last page: 4 rows are shown and
                            // load-more stops, while 10 rows keep it on.
                            if (list == null || list.size() < 10) {
                                smartRefresh.finishRefreshWithNoMoreData();
                            }
                        } else {
                            // A null page adds nothing and is treated as the end of the list
                            // below.
                            if (list != null) {
                                adapter.addData(list);
                            }
                            if (list == null || list.size() < 10) {
                                smartRefresh.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String code, String err) {
                        super.onFailure(code, err);
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        // A failed next page is asked for again by the next load-more.
                        if (page > 1) {
                            // So a failed request for page 4 leaves page at 3, and the next
                            // load-more asks for 4 again; a failed refresh keeps page at 1.
                            page--;
                        }
                    }
                });
    }

}
