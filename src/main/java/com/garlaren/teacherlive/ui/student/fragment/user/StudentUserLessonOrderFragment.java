/*
 * Shows the student's paged course orders for one tab, and each order row holds a nested list of
 * the courses it contains. init overwrites the tab label in type with a code from "1" to "3", and
 * getList sends that code with page to OrderEngine.courseList. Refresh and load-more change page
 * before calling getList, whose callback replaces or appends rows and steps page back on failure.
 * Tapping an order row or any course inside it opens the order detail screen by order id. The
 * evaluation button instead passes the first course's sign id.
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
import com.garlaren.teacherlive.bean.StudentLessonOrderBean;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.OrderEngine;
import com.garlaren.teacherlive.ui.student.activity.lesson.LessonEvaActivity;
import com.garlaren.teacherlive.ui.student.activity.user.StudentLessonOrderDetailActivity;
import com.garlaren.teacherlive.utils.ImageLoadUtil;
import com.garlaren.teacherlive.utils.ViewClickUtils;
import com.garlaren.teacherlive.view.RoundText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class StudentUserLessonOrderFragment extends BaseFragment {

    /**
     * Stores the tab label under "type"; init expects one of "全部", "待上课" or "已完成".
     */
    public static StudentUserLessonOrderFragment newInstance(String type) {
        StudentUserLessonOrderFragment fragment = new StudentUserLessonOrderFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Holds the raw tab label until init replaces it with a code; a label matching no case is sent
     * to the server unchanged.
     */
    private String type;
    private int page = 1;
    private BaseQuickAdapter<StudentLessonOrderBean, BaseViewHolder> adapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        if (getArguments() != null) {
            type = getArguments().getString("type");
            // For example "待上课" becomes "2"; with no default branch, any other label keeps its
            // original text.
            switch (type) {
                case "全部":
                    type = "1";
                    break;
                case "待上课":
                    type = "2";
                    break;
                case "已完成":
                    type = "3";
                    break;
            }
        }
        // The adapter is built before the first request so that the success callback has something
        // to fill.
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
        // Each bind sets the header texts and status, then builds a new inner adapter over the
        // order's goods list.
        adapter = new BaseQuickAdapter<StudentLessonOrderBean, BaseViewHolder>(R.layout.item_student_user_lesson_order) {
            @Override
            protected void convert(BaseViewHolder holder, StudentLessonOrderBean item) {
                RoundText rtCommit = holder.getView(R.id.rtCommit);
                // rtCommit is always hidden in this list, while rtEva's visibility is never
                // changed here and so follows the row layout.
                rtCommit.setVisibility(View.GONE);
                RoundText rtEva = holder.getView(R.id.rtEva);
                // Opens the evaluation screen for the enrolment of the order's course. Repeated
                // fast taps are dropped.
                rtEva.setOnClickListener(v -> {
                    if (!ViewClickUtils.isFastClick()) {
                        Bundle bundle = new Bundle();
                        // Only the first goods entry's sign id is sent, so an order with several
                        // courses opens evaluation for its first one.
                        bundle.putString("sign_id", item.getOrder_goods().get(0).getOg_sign_id());
                        ActivityUtils.startActivity(bundle, LessonEvaActivity.class);
                    }
                });
                // A paid order reads "待上课" until the server reports it finished ("5").
                holder.setText(R.id.tvOrderNo, "订单号：" + item.getOrder_code())
                        .setText(R.id.tvOrderStatus, "待上课")
                        .setText(R.id.tvOrderTime, "下单时间：" + item.getOrder_ctime());
                // Codes other than "0", "1", "5" and "9" keep the default text set just above;
                // setting that default on every bind stops a recycled row from showing the
                // previous order's status.
                switch (item.getOrder_status()) {
                    case "0":
                        holder.setText(R.id.tvOrderStatus, "已取消");
                        break;
                    case "1":
                        holder.setText(R.id.tvOrderStatus, "待付款");
                        break;
                    case "5":
                        holder.setText(R.id.tvOrderStatus, "已完成");
                        break;
                    case "9":
                        holder.setText(R.id.tvOrderStatus, "已退款");
                        break;
                }
                // A new layout manager and adapter are set on every bind, replacing whatever a
                // recycled row held.
                RecyclerView rvGoods = holder.getView(R.id.rvGoods);
                BaseQuickAdapter<StudentLessonOrderBean.OrderGoodsBean, BaseViewHolder> goodsAdapter = new BaseQuickAdapter<StudentLessonOrderBean.OrderGoodsBean, BaseViewHolder>(R.layout.item_student_lesson_order, item.getOrder_goods()) {
                    @Override
                    protected void convert(BaseViewHolder goodsHolder, StudentLessonOrderBean.OrderGoodsBean goods) {
                        // The image address is a fixed media prefix joined with og_thumbnail.
                        ImageLoadUtil.loadImage(StudentUserLessonOrderFragment.this.getContext(), "https://media.example/" + goods.getOg_thumbnail(), goodsHolder.getView(R.id.ivPic));
                        goodsHolder.setText(R.id.tvTitle, goods.getOg_title())
                                .setText(R.id.tvTime, "开课时间：" + goods.getOg_start_class())
                                .setText(R.id.tvPrice, "¥" + goods.getOg_current_price())
                                .setText(R.id.tvName, goods.getTeach_real_name());

                        // A course tap opens the same detail screen as a row tap, using the
                        // enclosing order's id captured from item.
                        goodsHolder.itemView.setOnClickListener(v -> {
                            if (!ViewClickUtils.isFastClick()) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", item.getOrder_id());
                                ActivityUtils.startActivity(bundle, StudentLessonOrderDetailActivity.class);
                            }
                        });


                    }
                };
                rvGoods.setLayoutManager(new LinearLayoutManager(StudentUserLessonOrderFragment.this.getContext()));
                rvGoods.setAdapter(goodsAdapter);

                // Repeated fast taps are dropped; the detail screen receives the order id under
                // "id".
                holder.itemView.setOnClickListener(v -> {
                    if (!ViewClickUtils.isFastClick()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getOrder_id());
                        ActivityUtils.startActivity(bundle, StudentLessonOrderDetailActivity.class);
                    }
                });
            }
        };
        rvList.setAdapter(adapter);
    }

    /**
     * Fetches page `page` for the type code, tied to the fragment lifecycle by bindToLifecycle.
     */
    private void getList() {
        OrderEngine.courseList(page, type)
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<List<StudentLessonOrderBean>>() {
                    @Override
                    public void success(List<StudentLessonOrderBean> list) {
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        // A first page replaces the rows and re-enables load-more, and fewer than
                        // 10 items (or null) marks the end. Example: page 2 returns 3 orders, so
                        // they are appended and load-more is closed.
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
        // Reuses the lesson list layout, which provides the rvList and smartRefresh ids the
        // binding class requires.
        return R.layout.fragment_student_user_lesson;
    }
}
