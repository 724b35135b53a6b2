/*
 * Shows the teacher's wallet: balance, total paid out and total income at the top, and a paged
 * list of income records below. init builds the adapter and loads page 1. The refresh layout's
 * pull-down resets page to 1 and its load-more increments it, and both then call getList.
 * getList's response either replaces the header and the list (page 1) or appends rows (later
 * pages), and uses the row count to decide whether load-more stays enabled.
 */
package com.garlaren.teacherlive.ui.teacher.activity.user;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.base.BaseActivity;
import com.garlaren.teacherlive.bean.BalanceBean;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.TeacherEngine;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class TeacherWalletActivity extends BaseActivity {

    @BindView(R.id.tvTotalMoney)
    TextView tvTotalMoney;
    @BindView(R.id.tvPayOut)
    TextView tvPayOut;
    @BindView(R.id.tvIncome)
    TextView tvIncome;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Created in initRv, which init calls before the first getList, so the success callback can
     * use it.
     */
    private BaseQuickAdapter<BalanceBean.ListBean, BaseViewHolder> adapter;

    /**
     * One-based number of the page most recently requested; refresh, load-more and a failed load
     * all change it.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_wallet;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initRv();
        getList();
    }

    /**
     * Pull-down and load-more both go through getList, which reads page to decide whether to
     * replace the list or append to it.
     */
    @Override
    public void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getList();
            }
        });
    }

    private void initRv() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<BalanceBean.ListBean, BaseViewHolder>(R.layout.item_teacher_wallet) {
            @Override
            protected void convert(BaseViewHolder helper, BalanceBean.ListBean item) {
                helper.setText(R.id.tvIncomeType, item.getFtype());
                // The order code is shown after a fixed label.
                helper.setText(R.id.tvOrderNo, "订单编号：" + item.getOrder_code());
                helper.setText(R.id.tvTime, item.getCreate_at());
                helper.setText(R.id.tvIncome, item.getFamount());
            }
        };
        rvList.setAdapter(adapter);

    }

    private void getList() {
        TeacherEngine.incomeList(page)
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<BalanceBean>() {
                    @Override
                    public void success(BalanceBean result) {
                        // Both finish calls are made whichever gesture started the load, so the
                        // indicator stops in either case.
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        List<BalanceBean.ListBean> list = result.getList();
                        if (page == 1) {
                            // The header totals are updated only with page 1, so loading more
                            // pages leaves them as first shown.
                            tvTotalMoney.setText(result.getBalance());
                            tvPayOut.setText(result.getTotal_out());
                            tvIncome.setText(result.getTotal_in());
                            adapter.setNewData(list);
                            // Turns load-more back on, since an earlier short page may have
                            // disabled it.
                            smartRefresh.setNoMoreData(false);
                            // A page with fewer than 10 rows ends the list: 7 rows disables
                            // load-more, while exactly 10 leaves it on until a later page comes
                            // back short or null.
                            if (list == null || list.size() < 10) {
                                smartRefresh.finishRefreshWithNoMoreData();
                            }
                        } else {
                            // A null list appends nothing, but the check below still ends loading.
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
                            // For example, a load-more moves page from 2 to 3; if that fails, page
                            // goes back to 2, so the next load-more requests 3 again. Page 1 is
                            // never decremented.
                            page--;
                        }
                    }
                });
    }
}
