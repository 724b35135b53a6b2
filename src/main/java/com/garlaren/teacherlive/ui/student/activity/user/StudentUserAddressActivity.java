/*
 * Lists the student's delivery addresses in pages, with pull-to-refresh and load-more, and also
 * works as a picker when started with the boolean extra "select". Data is loaded from onResume and
 * from the refresh listeners, which all share the page field; the observer replaces the list for
 * page 1 and appends for later pages. Each row's edit button opens AddAddressActivity with that
 * address id. In picker mode, tapping a row posts the address on EventBus and closes the screen;
 * otherwise row taps do nothing.
 */
package com.garlaren.teacherlive.ui.student.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.base.BaseActivity;
import com.garlaren.teacherlive.bean.AddressBean;
import com.garlaren.teacherlive.event.MessageEvent;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.UserEngine;
import com.garlaren.teacherlive.utils.ViewClickUtils;
import com.garlaren.teacherlive.view.BottomButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的收货地址
 */
public class StudentUserAddressActivity extends BaseActivity {

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.btnAddAddress)
    BottomButton btnAddAddress;

    private BaseQuickAdapter<AddressBean, BaseViewHolder> adapter;

    /**
     * One-based page index sent to UserEngine.addressList. It is raised before a load-more request
     * and lowered again if that request fails.
     */
    private int page = 1;
    /**
     * Read once in init; it only decides what a row tap does.
     */
    private boolean select = false;   //选择地址

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_user_address;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        select = getIntent().getBooleanExtra("select", false);
        initRv();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // init does not load data, so this first fetch also happens here. Reloading from page 1 on
        // every resume picks up changes made in AddAddressActivity without appending rows again.
        page = 1;
        getAddressList();
    }

    @Override
    public void setListener() {
        // Adding opens AddAddressActivity without an id, while the row edit button passes one.
        btnAddAddress.setOnClickListener(v -> ActivityUtils.startActivity(AddAddressActivity.class));
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raising the page before the request makes the observer see page > 1, so it
                // appends the rows.
                page++;
                getAddressList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getAddressList();
            }
        });
    }

    /**
     * 初始化 rv
     */
    private void initRv() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<AddressBean, BaseViewHolder>(R.layout.item_student_address) {
            @Override
            protected void convert(BaseViewHolder holder, AddressBean data) {
                // Layout position decides the top spacer and underline, so only the first row
                // shows them. Recycled holders are rebound, which is why both visibilities are set
                // on every bind.
                int position = holder.getLayoutPosition();
                holder.getView(R.id.space).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                holder.getView(R.id.viewUnderLine).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                // Only the exact string "1" marks an address as the default.
                holder.getView(R.id.ivDefault).setVisibility(TextUtils.equals(data.getIs_default(), "1") ? View.VISIBLE : View.GONE);
                holder.setText(R.id.tvNameAndPhone, data.getConsignee() + "    " + data.getTel_phone())
                        .setText(R.id.tvAddress, data.getProvince() + " " + data.getCity() + " " + data.getCounty() + " " + data.getAddress());
                // isFastClick keeps a double tap from opening the edit screen twice.
                holder.getView(R.id.btnEdit).setOnClickListener(v -> {
                    if (!ViewClickUtils.isFastClick()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", data.getId());
                        ActivityUtils.startActivity(bundle, AddAddressActivity.class);
                    }
                });
                holder.itemView.setOnClickListener(v -> {
                    // In picker mode the tapped AddressBean is posted in a MessageEvent with code
                    // 8, and the screen then closes.
                    if (select) {
                        EventBus.getDefault().post(new MessageEvent<AddressBean>(8, data));
                        finish();
                    }
                });
            }
        };
        rvList.setAdapter(adapter);
    }

    /**
     * 获取 地址列表
     */
    private void getAddressList() {
        UserEngine.addressList(page)
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<List<AddressBean>>() {
                    @Override
                    public void success(List<AddressBean> data) {
                        // Both finish calls run whichever gesture started the request, so neither
                        // spinner is left running.
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        // Page 1 replaces the list and reopens load-more, and then null or fewer
                        // than 10 rows marks the end. For example, 10 rows keep load-more open,
                        // and a page 2 of 4 rows ends it.
                        if (page == 1) {
                            adapter.setNewData(data);
                            smartRefresh.setNoMoreData(false);
                            if (data == null || data.size() < 10) {
                                smartRefresh.finishRefreshWithNoMoreData();
                            }
                        } else {
                            // A null later page appends nothing but still ends paging, as an empty
                            // one would.
                            if (data != null) {
                                adapter.addData(data);
                            }
                            if (data == null || data.size() < 10) {
                                smartRefresh.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        // The spinners are stopped here too, so a failed request does not leave
                        // the layout refreshing.
                        super.onFailure(errorCode, errorMsg);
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
