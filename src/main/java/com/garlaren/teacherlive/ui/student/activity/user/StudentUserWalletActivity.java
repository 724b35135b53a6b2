/*
 * Shows the student's wallet: the balance plus a paged list of balance entries from
 * UserEngine.getUserBalance, with pull-to-refresh and load-more. init sizes a spacer to the status
 * bar, builds the adapter and requests page 1. The listeners change the shared page field and call
 * getList. The response handler uses page to decide whether to update the balance and replace the
 * rows, or only append them. A bottom button opens WithdrawalActivity.
 */
package com.garlaren.teacherlive.ui.student.activity.user;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.base.BaseActivity;
import com.garlaren.teacherlive.bean.BalanceBean;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.UserEngine;
import com.garlaren.teacherlive.view.BottomButton;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 钱包
 */
public class StudentUserWalletActivity extends BaseActivity {
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.btnWithdrawal)
    BottomButton btnWithdrawal;

    private BaseQuickAdapter<BalanceBean.ListBean, BaseViewHolder> adapter;
    /**
     * 1-based page index, shared by the listeners and getList's callbacks and read when each
     * response arrives.
     */
    private int page = 1;

    @Override
    protected void init(Bundle savedInstanceState) {
        // The spacer is given the status bar's height so the content below starts underneath the
        // status bar.
        int height = QMUIStatusBarHelper.getStatusbarHeight(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        space.setLayoutParams(lp);

        initRv();
        getList();
    }

    @Override
    public void setListener() {
        // Opens the withdrawal form. When that screen finishes, this list is not reloaded.
        btnWithdrawal.setOnClickListener(v -> {
            ActivityUtils.startActivity(WithdrawalActivity.class);
        });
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
        adapter = new BaseQuickAdapter<BalanceBean.ListBean, BaseViewHolder>(R.layout.item_student_wallet_detail) {
            @Override
            protected void convert(BaseViewHolder helper, BalanceBean.ListBean item) {
                // Type, time and amount are shown exactly as the server sends them, with no
                // formatting here.
                helper.setText(R.id.tvTitle, item.getFtype())
                        .setText(R.id.tvTime, item.getCreate_at())
                        .setText(R.id.tvMoney, item.getFamount());
            }
        };
        rvList.setAdapter(adapter);
    }

    private void getList() {
        UserEngine.getUserBalance(page)
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<BalanceBean>() {
                    @Override
                    public void success(BalanceBean bean) {
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        // One response carries both the balance and the page's entries.
                        List<BalanceBean.ListBean> list = bean.getList();
                        if (page == 1) {
                            // The balance is only updated on page 1, so load-more pages change the
                            // list but not the amount shown.
                            tvMoney.setText(bean.getBalance());
                            adapter.setNewData(list);
                            smartRefresh.setNoMoreData(false);
                            // Same end-of-list rule as other lists: fewer than 10 entries, or
                            // none, shuts off load-more. With exactly 10 it stays on until a short
                            // or empty page arrives.
                            if (list == null || list.size() < 10) {
                                smartRefresh.finishRefreshWithNoMoreData();
                            }
                        } else {
                            // A null page adds nothing but still ends paging below.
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
                        // The superclass handler runs first, then both indicators are stopped,
                        // because this handler serves refresh and load-more alike.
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
        return R.layout.activity_student_user_wallet;
    }
}
