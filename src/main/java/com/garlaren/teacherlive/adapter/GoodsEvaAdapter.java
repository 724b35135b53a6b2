/*
 * Binds each GoodsScoreBean to an item_goods_eva row. The reviewer's avatar is loaded from the
 * fixed media host prefix plus the avatar path, and the phone, score time and review text fill
 * three text views through chained setText calls.
 */
package com.garlaren.teacherlive.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.bean.GoodsScoreBean;
import com.garlaren.teacherlive.utils.ImageLoadUtil;

/**
 * @ Describe 商品 评价列表 适配器
 */


public class GoodsEvaAdapter extends BaseQuickAdapter<GoodsScoreBean, BaseViewHolder> {

    public GoodsEvaAdapter() {
        super(R.layout.item_goods_eva);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsScoreBean item) {
        ImageLoadUtil.loadImage(mContext, "https://media.example/" + item.getInfo_avatar(), helper.getView(R.id.ivPic));

        helper.setText(R.id.tvPhone, item.getU_phone())
                .setText(R.id.tvTime, item.getOg_score_time())
                .setText(R.id.tvEvaDes, item.getOg_score_desc());
    }
}
