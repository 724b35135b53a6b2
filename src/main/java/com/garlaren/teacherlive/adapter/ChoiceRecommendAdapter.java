/*
 * Binds each CourseInfoBean to the item_shop_choice_recommend row. Only the first row shows its
 * leading space view, and the thumbnail is loaded from the fixed media host prefix plus the item's
 * thumbnail path. Tapping the row opens SubjectDetailActivity with the course id under
 * "subject_id".
 */
package com.garlaren.teacherlive.adapter;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.bean.CourseInfoBean;
import com.garlaren.teacherlive.ui.student.activity.home.SubjectDetailActivity;
import com.garlaren.teacherlive.utils.ImageLoadUtil;
import com.garlaren.teacherlive.utils.ViewClickUtils;

/**
 * @ Describe 推荐课程 适配器
 */


public class ChoiceRecommendAdapter extends BaseQuickAdapter<CourseInfoBean, BaseViewHolder> {
    public ChoiceRecommendAdapter() {
        super(R.layout.item_shop_choice_recommend);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseInfoBean item) {
        int layoutPosition = helper.getLayoutPosition();
        // Position 0 shows the space view and every other position sets it GONE, so the gap
        // appears once before the first row. Both cases are set on each bind, so a recycled holder
        // never keeps an old value.
        helper.getView(R.id.space).setVisibility(layoutPosition == 0 ? View.VISIBLE : View.GONE);
        ImageLoadUtil.loadImage(mContext, "https://media.example/" + item.getC_thumbnail(), helper.getView(R.id.ivPic));
        helper.itemView.setOnClickListener(v -> {
            // A tap for which isFastClick returns true is dropped and starts nothing.
            if (!ViewClickUtils.isFastClick()) {
                //课程详情
                Bundle bundle = new Bundle();
                bundle.putString("subject_id", item.getC_id());
                ActivityUtils.startActivity(bundle, SubjectDetailActivity.class);
            }

        });
    }
}
