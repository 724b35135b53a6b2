/*
 * Binds each GoodsBean to item_shop_choice_recommend, the same layout the course recommend list
 * uses. Only position 0 shows the leading space view, and the thumbnail comes from the fixed media
 * host prefix plus g_thumbnail. Tapping the row opens ShopDetailActivity with the goods id under
 * "GOODS_ID".
 */
package com.garlaren.teacherlive.adapter;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.bean.GoodsBean;
import com.garlaren.teacherlive.ui.student.activity.shop.ShopDetailActivity;
import com.garlaren.teacherlive.utils.ImageLoadUtil;
import com.garlaren.teacherlive.utils.ViewClickUtils;

/**
 * @ Describe  首页 中间 推荐适配器
 */


public class ShopChoiceRecommendAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    public ShopChoiceRecommendAdapter() {
        super(R.layout.item_shop_choice_recommend);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        int layoutPosition = helper.getLayoutPosition();
        // Visibility is set in both cases, so a recycled row at a later position drops the space.
        helper.getView(R.id.space).setVisibility(layoutPosition == 0 ? View.VISIBLE : View.GONE);
        ImageLoadUtil.loadImage(mContext, "https://media.example/" + item.getG_thumbnail(), helper.getView(R.id.ivPic));
        helper.itemView.setOnClickListener(v -> {
            // A tap for which isFastClick returns true starts nothing.
            if (!ViewClickUtils.isFastClick()) {
                Bundle bundle = new Bundle();
                bundle.putString("GOODS_ID", item.getG_id());
                ActivityUtils.startActivity(bundle, ShopDetailActivity.class);
            }
        });

    }
}
