/*
 * Builds the student shop home page: a banner, a four-column category grid, a horizontal featured
 * strip and a two-column recommended-goods grid, all filled from one home-info request. init sets
 * up the banner, creates the three lists and their adapters, and only then starts the request,
 * because the success callback writes straight into those adapters. Category taps, the cart entry
 * and the recommended-goods header each open another screen through ActivityUtils, with a
 * fast-click check in front of each. The annotated views are usable only after the fragment's
 * views have been bound.
 */
package com.garlaren.teacherlive.ui.student.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.adapter.ShopChoiceRecommendAdapter;
import com.garlaren.teacherlive.adapter.ShopGoodsAdapter;
import com.garlaren.teacherlive.base.BaseFragment;
import com.garlaren.teacherlive.bean.AdsBean;
import com.garlaren.teacherlive.bean.CatBean;
import com.garlaren.teacherlive.bean.ShopHomeDataBean;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.ShopEngine;
import com.garlaren.teacherlive.ui.student.activity.shop.GoodsCarActivity;
import com.garlaren.teacherlive.ui.student.activity.shop.ShopListActivity;
import com.garlaren.teacherlive.utils.GlideRoundImageLoader;
import com.garlaren.teacherlive.utils.ImageLoadUtil;
import com.garlaren.teacherlive.utils.ViewClickUtils;
import com.garlaren.teacherlive.view.RecyclerSpace;
import com.garlaren.teacherlive.view.dialog.CommonLoadingDialog;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Student shop page whose bound views and three adapters are shared between the setup methods, the
 * click handlers and the network callback.
 */
public class StudentShopFragment extends BaseFragment {
    @BindView(R.id.tvGoodsCount)
    TextView tvGoodsCount;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rvFunction)
    RecyclerView rvFunction;
    @BindView(R.id.rvChoiceRecommend)
    RecyclerView rvChoiceRecommend;
    @BindView(R.id.rvGoodsRecommend)
    RecyclerView rvGoodsRecommend;

    /**
     * Category adapter, declared inline because its binding also attaches a per-item click that
     * opens the category's goods list.
     */
    private BaseQuickAdapter<CatBean, BaseViewHolder> functionAdp;
    private ShopChoiceRecommendAdapter choiceAdp;
    private ShopGoodsAdapter goodsAdp;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_student_shop;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Indicator on the right, and images drawn through a rounded Glide loader; the images
        // themselves are set only once the home data arrives.
        banner.setIndicatorGravity(BannerConfig.RIGHT).setImageLoader(new GlideRoundImageLoader());
        // The adapters must exist before getShopData runs, since its success callback calls
        // setNewData on all three.
        initRvFunction();
        initRvChoiceRecommend();
        initRvGoodsRecommend();
        getShopData();
    }

    @OnClick({R.id.rlGoodsCar, R.id.llGoodsRecommend})
    public void onViewClicked(View view) {
        // Drops a tap that follows another too closely, so a double tap cannot open the same
        // screen twice.
        if (ViewClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rlGoodsCar:
                // 去往商品车
                ActivityUtils.startActivity(GoodsCarActivity.class);
                break;
            case R.id.llGoodsRecommend:
                // 查看推荐商品
                Bundle bundle = new Bundle();
                // Only a title is passed here, while a category tap also passes GOODS_CAT_ID.
                bundle.putString(ShopListActivity.GOODS_TITLE, "推荐商品");
                ActivityUtils.startActivity(bundle, ShopListActivity.class);
                break;
        }
    }

    /**
     * 分类-功能
     */
    private void initRvFunction() {
        // Nested scrolling is turned off for each list set up here.
        rvFunction.setNestedScrollingEnabled(false);
        rvFunction.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Each category cell shows the name and an icon loaded from cat_bg_icon appended to a
        // fixed base address; for example, an icon value of "a.png" is loaded from the base
        // followed by "a.png".
        functionAdp = new BaseQuickAdapter<CatBean, BaseViewHolder>(R.layout.item_shop_function) {
            @Override
            protected void convert(BaseViewHolder helper, CatBean item) {
                helper.setText(R.id.tvTitle, item.getCat_name());
                ImageLoadUtil.loadImage(StudentShopFragment.this.getContext(), "https://api.example/" + item.getCat_bg_icon(), helper.getView(R.id.ivTitle));
                // The listener is set again on every bind and captures that bind's item, so a
                // recycled cell opens the category it currently shows.
                helper.itemView.setOnClickListener(v -> {
                    if (!ViewClickUtils.isFastClick()) {
                        Bundle bundle = new Bundle();
                        bundle.putString(ShopListActivity.GOODS_TITLE, item.getCat_name());
                        bundle.putString(ShopListActivity.GOODS_CAT_ID, item.getCat_id());
                        ActivityUtils.startActivity(bundle, ShopListActivity.class);
                    }
                });
            }
        };
        rvFunction.setAdapter(functionAdp);
    }

    /**
     * 精选推荐
     */
    private void initRvChoiceRecommend() {
        rvChoiceRecommend.setNestedScrollingEnabled(false);
        // Featured goods scroll sideways in one row rather than in a grid.
        rvChoiceRecommend.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        choiceAdp = new ShopChoiceRecommendAdapter();
        rvChoiceRecommend.setAdapter(choiceAdp);
    }

    /**
     * 商品推荐
     */
    private void initRvGoodsRecommend() {
        rvGoodsRecommend.setNestedScrollingEnabled(false);
        // Two columns, with RecyclerSpace(15) as the spacing decoration between cells.
        rvGoodsRecommend.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvGoodsRecommend.addItemDecoration(new RecyclerSpace(15));
        goodsAdp = new ShopGoodsAdapter();
        rvGoodsRecommend.setAdapter(goodsAdp);
    }

    private void getShopData() {
        // bindToLifecycle ties the subscription to the fragment's lifecycle, and the loading
        // dialog is handed to the observer for the request.
        ShopEngine.getHomeInfo()
                .compose(this.bindToLifecycle())
                .subscribe(new NetResponseObserver<ShopHomeDataBean>(new CommonLoadingDialog(getContext())) {
                    @Override
                    public void success(ShopHomeDataBean data) {
                        // A null body leaves the page unchanged; otherwise every section is
                        // refreshed from the same response.
                        if (data != null) {
                            List<AdsBean> ads = data.getAd();
                            List<String> strings = new ArrayList<>();
                            // Collects each ad's image string, keeping the server order, which
                            // becomes the banner order.
                            for (AdsBean ad : ads) {
                                strings.add(ad.getAd_img());
                            }
                            // The banner is started only when there is at least one image; with
                            // none it keeps its previous state.
                            if (!strings.isEmpty()) {
                                banner.setImages(strings).start();
                            }
                            // setNewData replaces each adapter's whole list rather than appending
                            // to it.
                            functionAdp.setNewData(data.getCat());
                            choiceAdp.setNewData(data.getSuper_goods());
                            goodsAdp.setNewData(data.getRecommend_goods());
                        }
                    }
                });
    }
}
