/*
 * Binds each CourseInfoBean to an item_student_all_lesson row showing thumbnail, title, starting
 * price, day text and total sales, with the bought tag always hidden. The rtBuy button opens
 * CommitOrderActivity with the course id and elective id. Any other tap on the row opens
 * SubjectDetailActivity with only the course id. Both taps are ignored when
 * ViewClickUtils.isFastClick returns true.
 */
package com.garlaren.teacherlive.adapter;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.bean.CourseInfoBean;
import com.garlaren.teacherlive.ui.student.activity.home.CommitOrderActivity;
import com.garlaren.teacherlive.ui.student.activity.home.SubjectDetailActivity;
import com.garlaren.teacherlive.utils.ImageLoadUtil;
import com.garlaren.teacherlive.utils.ViewClickUtils;
import com.garlaren.teacherlive.view.RoundText;

/**
 * @ Describe 学生 课程列表 适配器
 */


public class LessonAdapter extends BaseQuickAdapter<CourseInfoBean, BaseViewHolder> {
    public LessonAdapter() {
        super(R.layout.item_student_all_lesson);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseInfoBean item) {
        // The shared layout carries a bought tag, and this list hides it on every bind.
        helper.getView(R.id.tvBuyTag).setVisibility(View.GONE);
        ImageLoadUtil.loadImage(mContext, "https://media.example/" + item.getC_thumbnail(), helper.getView(R.id.ivPic));
        // The price reads ¥, then the value, then 起, so c_price "99" gives "¥99起". A sales count
        // of 12 gives "12人购买".
        helper.setText(R.id.tvTitle, item.getC_title())
                .setText(R.id.tvPrice, "¥" + item.getC_price() + "起")
        .setText(R.id.tvTimeCycle,item.getC_fday())
        .setText(R.id.tvCount,item.getC_sales_all_num()+"人购买");

        RoundText rtBuy = helper.getView(R.id.rtBuy);
        // The buy button has its own listener and takes the tap, so it opens the order page rather
        // than the detail page.
        rtBuy.setOnClickListener(v -> {
            if (!ViewClickUtils.isFastClick()){
                Bundle bundle = new Bundle();
                bundle.putString("subject_id",item.getC_id());
                bundle.putString("elective_id",item.getElective_id());
                ActivityUtils.startActivity(bundle,CommitOrderActivity.class);
            }

        });
        helper.itemView.setOnClickListener(view -> {
            if (!ViewClickUtils.isFastClick()){
                //课程详情
                Bundle bundle = new Bundle();
                bundle.putString("subject_id",item.getC_id());
                ActivityUtils.startActivity(bundle,SubjectDetailActivity.class);
            }
        });
    }
}
