/*
 * Shows one product's detail, where the id from the intent drives the info fetch, the description
 * web page and the review list. The quantity picker feeds both buttons of the bottom bar: the
 * first adds the chosen count to the cart on the server, and the second opens checkout with the id
 * and count in a bundle. A tap on the review header passes the same id on to the full review list
 * under GOODS_ID.
 */
package com.garlaren.teacherlive.ui.student.activity.shop;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.adapter.GoodsEvaAdapter;
import com.garlaren.teacherlive.base.BaseActivity;
import com.garlaren.teacherlive.bean.GoodsBean;
import com.garlaren.teacherlive.bean.GoodsDetailBean;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.RetrofitManager;
import com.garlaren.teacherlive.http.engine.ShopEngine;
import com.garlaren.teacherlive.utils.ImageLoadUtil;
import com.garlaren.teacherlive.utils.ViewClickUtils;
import com.garlaren.teacherlive.view.AddCountView;
import com.garlaren.teacherlive.view.BottomButton;
import com.garlaren.teacherlive.view.dialog.CommonLoadingDialog;

import java.util.List;

public class ShopDetailActivity extends BaseActivity {
    public static final String GOODS_ID = "GOODS_ID";

    @BindView(R.id.tvGoodsCount)
    TextView tvGoodsCount;
    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.tvGoodsName)
    TextView tvGoodsName;
    @BindView(R.id.tvGoodsDes)
    TextView tvGoodsDes;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvOldPrice)
    TextView tvOldPrice;
    @BindView(R.id.addView)
    AddCountView addView;
    @BindView(R.id.rvGoodsEva)
    RecyclerView rvGoodsEva;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.bottomBtn)
    BottomButton bottomBtn;

    private GoodsEvaAdapter adapter;
    private String id;

    @Override
    protected void init(Bundle savedInstanceState) {
        // A missing extra leaves id null, which then goes as is into the info call, the web
        // address and both button actions.
        id = getIntent().getStringExtra(GOODS_ID);

        initRv();
        getDetail();

        // The description page loads straight away, alongside getDetail, from an address built
        // from the id and passed through RetrofitManager.url.
        webView.loadUrl(RetrofitManager.url("https://shop.example/api/getGoodsContent/g_id/" + id));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_detail;
    }

    @Override
    public void setListener() {
        // BottomButton takes two listeners here: the first adds the item to the cart and the
        // second buys it now.
        bottomBtn.setOnClickListener((view) -> {
            // The picker value is read at tap time and sent as text, so a later change does not
            // alter a request already sent.
            ShopEngine.addCart(id, addView.getCount() + "")
                    .compose(bindToLifecycle())
                    .subscribe(new NetResponseObserver<Object>(new CommonLoadingDialog(getContext())) {
                        @Override
                        public void success(Object result) {
                            ToastUtils.showShort("已加入购物车");
                        }
                    });
        }, (view) -> {
            // Checkout gets the product id and count under "id" and "cart_num", where the cart
            // screen passes "cartIds" instead.
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            bundle.putString("cart_num", addView.getCount() + "");
            ActivityUtils.startActivity(bundle, CommitShopActivity.class);
        });
    }

    @OnClick({R.id.ivFinish, R.id.rlGoodsCar, R.id.tvEva})
    public void onViewClicked(View view) {
        // One fast-click check ahead of the switch covers all three targets.
        if (ViewClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivFinish:
                finish();
                break;
            case R.id.rlGoodsCar:
                ActivityUtils.startActivity(GoodsCarActivity.class);
                break;
            case R.id.tvEva:
                Bundle bundle = new Bundle();
                bundle.putString(GOODS_ID, id);
                ActivityUtils.startActivity(bundle, GoodsEvaListActivity.class);
                break;
        }
    }

    private void initRv() {
        rvGoodsEva.setNestedScrollingEnabled(false);
        rvGoodsEva.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new GoodsEvaAdapter();
        rvGoodsEva.setAdapter(adapter);
    }

    private void getDetail() {
        ShopEngine.getInfo(id)
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<GoodsDetailBean>(new CommonLoadingDialog(getContext())) {
                    @Override
                    public void success(GoodsDetailBean result) {
                        // A null result leaves the screen unfilled; otherwise the review list is
                        // filled even when no goods come back.
                        if (null != result) {
                            adapter.setNewData(result.getScore_list());
                            // Only the first entry of the goods list is shown; an empty or null
                            // list leaves the name, price and picture untouched.
                            List<GoodsBean> beans = result.getGoods();
                            if (null != beans && beans.size() > 0) {
                                GoodsBean bean = beans.get(0);
                                tvGoodsName.setText(bean.getG_title());
                                tvGoodsDes.setText(bean.getG_remark());

                                // The current price gets the label prefix; the original price is
                                // shown with only the currency sign.
                                tvPrice.setText("定价：¥" + bean.getG_current_price());
                                tvOldPrice.setText("¥" + bean.getG_origin_price());

                                ImageLoadUtil.loadImage(getContext(), "https://shop.example/" + bean.getG_thumbnail(), ivPic);
                            }
                        }
                    }
                });
    }
}
