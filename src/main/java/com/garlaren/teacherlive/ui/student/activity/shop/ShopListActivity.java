/*
 * Shows a paged two-column grid of goods, either a general list or one category's list, depending
 * on whether the launching intent carries a category id. init reads the extras, builds the grid
 * and fetches page 1. After that, the refresh/load-more listener moves the shared page counter and
 * calls getList again. The response callback reads that same counter to decide whether to replace
 * or append rows, and it rolls the counter back when a later page fails.
 */
package com.garlaren.teacherlive.ui.student.activity.shop;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.adapter.ShopGoodsAdapter;
import com.garlaren.teacherlive.base.BaseActivity;
import com.garlaren.teacherlive.bean.GoodsBean;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.ShopEngine;
import com.garlaren.teacherlive.utils.ViewClickUtils;
import com.garlaren.teacherlive.view.RecyclerSpace;
import com.garlaren.teacherlive.view.TitleLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class ShopListActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_list;
    }

    @BindView(R.id.tvGoodsCount)
    TextView tvGoodsCount;
    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Intent extra keys for the screen title and the category id; a missing category id selects
     * the general list.
     */
    public static final String GOODS_TITLE = "GOODS_TITLE";
    public static final String GOODS_CAT_ID = "GOODS_CAT_ID";

    /**
     * One-based number of the page being requested; the callback reads it again to tell a first
     * page from a later one.
     */
    private int page = 1;
    private ShopGoodsAdapter goodsAdp;
    private String cat_id;
    /**
     * Request type sent with every fetch: "1" when cat_id is null or empty (TextUtils.isEmpty
     * treats both alike), "2" otherwise.
     */
    private String list_type;

    @Override
    protected void init(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra(GOODS_TITLE);
        cat_id = getIntent().getStringExtra(GOODS_CAT_ID);
        if (TextUtils.isEmpty(cat_id)) {
            list_type = "1";
        } else {
            list_type = "2";
        }
        titleLayout.setTitle(title);
        initRv();
        // initRv must run first, because getList's callback writes into goodsAdp.
        getList();
    }

    @OnClick(R.id.rlGoodsCar)
    public void onViewClicked() {
        // Returns early when isFastClick reports a rapid repeat, so a double tap does not start
        // GoodsCarActivity twice.
        if (ViewClickUtils.isFastClick()) return;

        ActivityUtils.startActivity(GoodsCarActivity.class);
    }


    @Override
    public void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the following page; onFailure undoes this increment.
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh goes back to page 1, whose response replaces the rows instead of
                // appending.
                page = 1;
                getList();
            }
        });
    }

    /**
     * Two-column grid with RecyclerSpace(15) spacing and an adapter that starts empty until
     * getList fills it.
     */
    private void initRv() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        rvList.setLayoutManager(gridLayoutManager);
        RecyclerSpace decoration = new RecyclerSpace(15);
        rvList.addItemDecoration(decoration);
        goodsAdp = new ShopGoodsAdapter();
        rvList.setAdapter(goodsAdp);
    }

    private void getList() {
        ShopEngine.getGoodsList(page, list_type, cat_id)
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<List<GoodsBean>>() {
                    @Override
                    public void success(List<GoodsBean> bean) {
                        // The same callback serves refresh and load-more, so both indicators are
                        // stopped.
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        // Page 1 replaces the rows and clears any earlier no-more-data state, and
                        // a page shorter than 10 entries is taken as the last; for example, 6
                        // goods show 6 rows with load-more off at once.
                        if (page == 1) {
                            goodsAdp.setNewData(bean);
                            smartRefresh.setNoMoreData(false);
                            if (bean == null || bean.size() < 10) {
                                smartRefresh.finishRefreshWithNoMoreData();
                            }
                        } else {
                            // Later pages append, and a null body or one under 10 entries ends
                            // paging; pages of 10 then 4 give 14 rows and stop at page 2.
                            if (bean != null) {
                                goodsAdp.addData(bean);
                            }
                            if (bean == null || bean.size() < 10) {
                                smartRefresh.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    // On failure the indicators stop, and the list keeps what it already showed.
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
}
