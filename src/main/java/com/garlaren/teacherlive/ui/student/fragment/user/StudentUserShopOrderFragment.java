/*
 * Shows the student's paged shop orders, filtered by an integer type passed unchanged to
 * OrderEngine.goodsList. Each row shows only the order's first item, with the order's total goods
 * money and a label for its status. Status "4" reveals a button that leads to the evaluation
 * screen, and tapping the row opens the order detail. Refresh and load-more set page before
 * getList runs, and the response callback replaces or appends rows and steps page back after a
 * failed load-more.
 */
package com.garlaren.teacherlive.ui.student.fragment.user;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.base.BaseFragment;
import com.garlaren.teacherlive.bean.OrderDetailBean;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.OrderEngine;
import com.garlaren.teacherlive.ui.student.activity.user.EvaluationActivity;
import com.garlaren.teacherlive.ui.student.activity.user.StudentShopOrderDetailActivity;
import com.garlaren.teacherlive.utils.ImageLoadUtil;
import com.garlaren.teacherlive.utils.ViewClickUtils;
import com.garlaren.teacherlive.view.RoundText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class StudentUserShopOrderFragment extends BaseFragment {

    /**
     * The filter is stored as an int under "type", unlike the string labels of the course
     * fragments.
     */
    public static StudentUserShopOrderFragment newInstance(int type) {
        StudentUserShopOrderFragment fragment = new StudentUserShopOrderFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Stays 0 when the fragment has no arguments, and 0 is then sent as the filter.
     */
    private int type;
    private BaseQuickAdapter<OrderDetailBean, BaseViewHolder> adapter;
    private int page = 1;

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("type");
        }
        // The adapter must exist before getList, since the success callback fills it.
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
        adapter = new BaseQuickAdapter<OrderDetailBean, BaseViewHolder>(R.layout.item_student_user_shop_order) {

            @Override
            protected void convert(BaseViewHolder holder, OrderDetailBean item) {
                RoundText rtFunction = holder.getView(R.id.rtFunction);
                // The button is hidden on every bind and shown only for status "4", so a recycled
                // row never keeps it.
                rtFunction.setVisibility(View.GONE);
                // Title, thumbnail and quantity come from the first goods entry only, while the
                // price shown is the order's total goods money.
                OrderDetailBean.OrderGoodsBean bean = item.getOrder_goods().get(0);
                ImageLoadUtil.loadImage(StudentUserShopOrderFragment.this.getContext(), "https://media.example/" + bean.getOg_thumbnail(), holder.getView(R.id.ivPic));
                holder.setText(R.id.tvTitle, bean.getOg_title())
                        .setText(R.id.tvOrderStatus, "待付款")
                        .setText(R.id.tvOrderNo, "订单号："+item.getOrder_code())
                        .setText(R.id.tvOrderTime, "下单时间："+item.getOrder_ctime())
                        .setText(R.id.tvPrice, "¥"+item.getOrder_goods_money())
                        .setText(R.id.tvCount, "数量：x"+bean.getOg_num());
                // Codes not listed keep the "待付款" text set above, and every bind rewrites that
                // label for recycled rows.
                switch (item.getOrder_status()) {
                    case "0":
                        holder.setText(R.id.tvOrderStatus, "已取消");
                        break;
                    case "1":
                        holder.setText(R.id.tvOrderStatus, "待付款");
                        break;
                    case "2":
                        holder.setText(R.id.tvOrderStatus, "待发货");
                        break;
                    case "3":
                        holder.setText(R.id.tvOrderStatus, "待签收");
                        break;
                    case "4":
                        holder.setText(R.id.tvOrderStatus, "待评价");
                        rtFunction.setText("去评价");
                        rtFunction.setVisibility(View.VISIBLE);
                        break;
                    case "5":
                        holder.setText(R.id.tvOrderStatus, "已完成");
                        break;
                    case "9":
                        holder.setText(R.id.tvOrderStatus, "已退款");
                        break;
                }

                // The row and the button both pass the order id under "id", to the detail and
                // evaluation screens respectively; fast repeat taps are dropped.
                holder.itemView.setOnClickListener(v -> {
                    if (!ViewClickUtils.isFastClick()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getOrder_id());
                        ActivityUtils.startActivity(bundle, StudentShopOrderDetailActivity.class);
                    }
                });
                rtFunction.setOnClickListener(v -> {
                    if (!ViewClickUtils.isFastClick()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getOrder_id());
                        ActivityUtils.startActivity(bundle, EvaluationActivity.class);
                    }
                });

            }
        };
        rvList.setAdapter(adapter);


    }

    /**
     * Fetches page `page` for the integer type; bindToLifecycle disposes the subscription along
     * with the fragment's lifecycle.
     */
    private void getList() {
        OrderEngine.goodsList(page, type)
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<List<OrderDetailBean>>() {
                    @Override
                    public void success(List<OrderDetailBean> list) {
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        // A first page replaces the rows and re-enables load-more, and fewer than
                        // 10 items (or null) ends paging. Example: refresh returns 10 orders, so
                        // load-more stays open; page 2 returning 6 orders appends them and closes
                        // it.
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
    protected int getLayoutId() {
        // Shares the lesson list layout because it provides the rvList and smartRefresh ids the
        // binding expects.
        return R.layout.fragment_student_user_lesson;
    }
}
