/*
 * Lists a product's reviews page by page, reading the product id from the intent under
 * ShopDetailActivity.GOODS_ID. The page field is shared by the refresh and load-more callbacks and
 * by getList: refresh resets it to 1, load-more bumps it before fetching, and a failed later page
 * steps it back. Page 1 replaces the adapter's rows while later pages append to them, and a page
 * with fewer than 10 items marks the end.
 */
package com.garlaren.teacherlive.ui.student.activity.shop;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.adapter.GoodsEvaAdapter;
import com.garlaren.teacherlive.base.BaseActivity;
import com.garlaren.teacherlive.bean.GoodsScoreBean;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.ShopEngine;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.List;

public class GoodsEvaListActivity extends BaseActivity {

    @BindView(R.id.rbEva)
    ScaleRatingBar rbEva;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    private String id;
    private GoodsEvaAdapter evaAdapter;
    /**
     * A 1-based page number sent to scoreList; each change to it is followed by a getList call.
     */
    private int page = 1;

    @Override
    protected void init(Bundle savedInstanceState) {
        id = getIntent().getStringExtra(ShopDetailActivity.GOODS_ID);

        initRv();
        getList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_eva_list;
    }

    @Override
    public void setListener() {
        // One listener serves both gestures, and both paths end in the same getList.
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
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        evaAdapter = new GoodsEvaAdapter();
        rvList.setAdapter(evaAdapter);

    }

    private void getList() {
        ShopEngine.scoreList(page, id)
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<List<GoodsScoreBean>>() {
                    @Override
                    public void success(List<GoodsScoreBean> result) {
                        // Both finish calls run whichever gesture started the fetch, so the
                        // spinner stops either way.
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();

                        if (page == 1) {
                            evaAdapter.setNewData(result);
                            // Clears an end mark left by an earlier scroll, so a refresh can load
                            // more again.
                            smartRefresh.setNoMoreData(false);

                            // Ten items count as a full page: 10 leaves load-more open, while 9 or
                            // null ends it, even on the first page.
                            if (null == result || result.size() < 10) {
                                smartRefresh.finishRefreshWithNoMoreData();
                            }
                        } else {
                            // A null later page adds nothing but still counts as the end.
                            if (null != result) {
                                evaAdapter.addData(result);
                            }
                            if (null == result || result.size() < 10) {
                                smartRefresh.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        super.onFailure(code, msg);

                        // Stops both spinners even on error so the list does not stay in its
                        // loading state.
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
