/*
 * Binds each GoodsBean to a shop goods row with thumbnail, title, current price and a
 * struck-through original price. Tapping the cart icon calls ShopEngine.addCart with the goods id
 * and quantity "1". The call is subscribed with a NetResponseObserver given a CommonLoadingDialog
 * built on the adapter context, and a short toast shows on success. Tapping elsewhere on the row
 * opens ShopDetailActivity with the id under "GOODS_ID".
 */
package com.garlaren.teacherlive.adapter;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.bean.GoodsBean;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.ShopEngine;
import com.garlaren.teacherlive.ui.student.activity.shop.ShopDetailActivity;
import com.garlaren.teacherlive.utils.ImageLoadUtil;
import com.garlaren.teacherlive.utils.ViewClickUtils;
import com.garlaren.teacherlive.view.dialog.CommonLoadingDialog;

/**
 * @ Describe 商店 商品列表 适配器
 */


public class ShopGoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public ShopGoodsAdapter() {
        super(R.layout.item_shop_goods_recommend);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        ImageLoadUtil.loadImage(mContext, "https://media.example/" + item.getG_thumbnail(), helper.getView(R.id.ivGoodsPic));
        helper.setText(R.id.tvGoodsName, item.getG_title());
        helper.setText(R.id.tvPrice, "¥" + item.getG_current_price());
        helper.setText(R.id.tvOldPrice, "¥" + item.getG_origin_price());
        TextView tvOldPrice = helper.getView(R.id.tvOldPrice);
        // setFlags sets the paint's whole flag set to strike-through alone rather than adding to
        // the flags already there.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        helper.getView(R.id.ivGoodsCar).setOnClickListener(v -> {
            if (!ViewClickUtils.isFastClick()){
                // Each accepted tap issues its own addCart request with quantity "1" and a fresh
                // loading dialog.
                ShopEngine.addCart(item.getG_id(), "1").subscribe(new NetResponseObserver<Object>(new CommonLoadingDialog(mContext)) {
                    @Override
                    public void success(Object o) {
                        // The toast confirms the goods were added to the cart.
                        ToastUtils.showShort("已加入购物车");
                    }
                });
            }
        });
        helper.itemView.setOnClickListener(view -> {
            if (!ViewClickUtils.isFastClick()){
                Bundle bundle = new Bundle();
                bundle.putString("GOODS_ID", item.getG_id());
                ActivityUtils.startActivity(bundle, ShopDetailActivity.class);
            }
        });
    }
}
