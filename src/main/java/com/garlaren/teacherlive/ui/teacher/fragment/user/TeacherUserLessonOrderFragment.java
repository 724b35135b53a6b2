/*
 * Shows one status group of the teacher's lesson orders as a paged list with pull-to-refresh and
 * load-more. newInstance stores a status label in the arguments. init turns that label into the
 * code the server expects, builds the adapter and fetches the first page. The refresh and
 * load-more callbacks only change page and call getList. getList's response either replaces the
 * rows for page 1 or appends them for later pages. The fields type and page are shared by all of
 * these paths, so type has to be set before getList first runs.
 */
package com.garlaren.teacherlive.ui.teacher.fragment.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.base.BaseFragment;
import com.garlaren.teacherlive.bean.teacher.TeacherLessonOrderBean;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.TeacherListDataResult;
import com.garlaren.teacherlive.http.engine.TeacherEngine;
import com.garlaren.teacherlive.ui.teacher.activity.home.CommitStudentEvaActivity;
import com.garlaren.teacherlive.ui.teacher.activity.user.TeacherLessonOrderDetailActivity;
import com.garlaren.teacherlive.utils.ImageLoadUtil;
import com.garlaren.teacherlive.utils.ViewClickUtils;
import com.garlaren.teacherlive.view.RoundText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class TeacherUserLessonOrderFragment extends BaseFragment {

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Status value sent to the server and passed to the detail screen. It is "0" for the upcoming
     * label and "1" for the finished label, and any other label is kept as its original text.
     */
    private String type;
    private BaseQuickAdapter<TeacherLessonOrderBean, BaseViewHolder> adapter;
    /**
     * One-based page number. Load-more moves it forward before the request, refresh resets it to
     * 1, and a failed later page moves it back.
     */
    private int page = 1;

    /**
     * init maps exactly two labels to codes; any other label is sent to the server unchanged.
     */
    public static TeacherUserLessonOrderFragment newInstance(String type) {
        TeacherUserLessonOrderFragment fragment = new TeacherUserLessonOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_student_user_lesson;
    }

    @Override
    protected void init(Bundle bundle) {
        if (getArguments() != null) {
            type = getArguments().getString("type");
            // An empty label stops setup here, so neither the adapter nor the first load happens.
            // With no arguments at all, setup still runs with a null type.
            if (TextUtils.isEmpty(type)) return;
            switch (type) {
                case "待上课":
                    type = "0";
                    break;
                case "已结束":
                    type = "1";
                    break;
            }
        }

        initRv();
        getList();
    }

    @Override
    public void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request so that getList asks for the next page.
                page += 1;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts from the first page, which makes the response replace
                // the list instead of appending.
                page = 1;
                getList();
            }
        });

    }


    private void initRv() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each row is bound in convert. Both click listeners capture that row's item, so the id
        // passed on is the tapped row's id.
        adapter = new BaseQuickAdapter<TeacherLessonOrderBean, BaseViewHolder>(R.layout.item_teacher_user_lesson_order) {
            @Override
            protected void convert(BaseViewHolder helper, TeacherLessonOrderBean item) {
                RoundText rtEva = helper.getView(R.id.rtEva);
                rtEva.setOnClickListener(v -> {
                    // isFastClick filters quick repeated taps so one tap opens one screen.
                    if (!ViewClickUtils.isFastClick()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getId());
                        ActivityUtils.startActivity(bundle, CommitStudentEvaActivity.class);
                    }
                });
                // The status text comes from the fragment's type, not the item, so every row in
                // this list shows the same status. Any code other than "0" reads as finished.
                helper.setText(R.id.tvOrderStatus, TextUtils.equals(type, "0") ? "待上课" : "已结束");
                ImageView ivPic = helper.getView(R.id.ivPic);
                // The avatar field holds only a path, which is appended to the fixed image host.
                ImageLoadUtil.loadImage(getContext(), "https://images.example/" + item.getAvatar(), ivPic);
                helper.setText(R.id.tvTitle, item.getTitle())
                        .setText(R.id.tvOrderNo, "订单号：" + item.getCode())
                        .setText(R.id.tvOrderTime, "下单时间：" + item.getCreate_at())
                        .setText(R.id.tvPrice, "¥" + item.getPrice())
                        .setText(R.id.tvName, item.getName());
                helper.itemView.setOnClickListener(v -> {
                    if (!ViewClickUtils.isFastClick()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getId());
                        // The detail screen also receives the status code, so it knows which group
                        // the order came from.
                        bundle.putString("type", type);
                        ActivityUtils.startActivity(bundle, TeacherLessonOrderDetailActivity.class);
                    }
                });
            }
        };

        rvList.setAdapter(adapter);
    }

    private void getList() {
        // bindToLifecycle ties the request to the fragment's lifecycle, so the callbacks stop once
        // the fragment goes away.
        TeacherEngine.getOrderList(page, type)
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<TeacherListDataResult<TeacherLessonOrderBean>>() {
                    @Override
                    public void success(TeacherListDataResult<TeacherLessonOrderBean> result) {
                        // Both indicators are stopped here, whichever action started the request.
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        List<TeacherLessonOrderBean> data = result.getData();
                        // Page 1 replaces the rows and clears any earlier no-more-data state, so
                        // load-more works again after a refresh.
                        if (page == 1) {
                            adapter.setNewData(data);
                            smartRefresh.setNoMoreData(false);
                            // A page shorter than 10 rows is taken as the last one. With 7 rows,
                            // the footer shows no more data and load-more stops. Exactly 10 rows
                            // leaves load-more enabled even if nothing follows.
                            if (data == null || data.size() < 10) {
                                smartRefresh.finishRefreshWithNoMoreData();
                            }
                        } else {
                            // A null later page appends nothing but still ends paging.
                            if (data != null)
                                adapter.addData(data);
                            if (data == null || data.size() < 10) {
                                smartRefresh.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // On failure the indicators are stopped and the rows already shown are
                        // kept.
                        super.onFailure(code, msg);
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        // A failed next page is asked for again by the next load-more.
                        if (page > 1) {
                            page -= 1;
                        }
                    }
                });
    }
}
