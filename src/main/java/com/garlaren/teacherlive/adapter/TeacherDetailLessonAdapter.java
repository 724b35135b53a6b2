/*
 * Binds each TeacherDetailCourseBean to the same item_student_all_lesson row as LessonAdapter,
 * reading thumbnail, title, price, fday and sign_up instead of the c_ fields. The buy button opens
 * CommitOrderActivity with the course field as subject_id plus elective_id. A tap elsewhere opens
 * SubjectDetailActivity with the same subject_id. Taps for which isFastClick returns true start
 * nothing.
 */
package com.garlaren.teacherlive.adapter;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.bean.TeacherDetailCourseBean;
import com.garlaren.teacherlive.ui.student.activity.home.CommitOrderActivity;
import com.garlaren.teacherlive.ui.student.activity.home.SubjectDetailActivity;
import com.garlaren.teacherlive.utils.ImageLoadUtil;
import com.garlaren.teacherlive.utils.ViewClickUtils;
import com.garlaren.teacherlive.view.RoundText;

public class TeacherDetailLessonAdapter extends BaseQuickAdapter<TeacherDetailCourseBean, BaseViewHolder> {

    public TeacherDetailLessonAdapter() {
        super(R.layout.item_student_all_lesson);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherDetailCourseBean item) {
        // The layout's bought tag is hidden on every bind, as in LessonAdapter.
        helper.getView(R.id.tvBuyTag).setVisibility(View.GONE);
        ImageLoadUtil.loadImage(mContext, "https://media.example/" + item.getThumbnail(), helper.getView(R.id.ivPic));
        // For example, price "120" and sign_up 8 give "¥120起" and "8人购买".
        helper.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvPrice, "¥" + item.getPrice() + "起")
                .setText(R.id.tvTimeCycle,item.getFday())
                .setText(R.id.tvCount,item.getSign_up()+"人购买");

        RoundText rtBuy = helper.getView(R.id.rtBuy);
        // The button's own listener takes its taps, so buying never also triggers the row's detail
        // listener.
        rtBuy.setOnClickListener(v -> {
            if (!ViewClickUtils.isFastClick()){
                Bundle bundle = new Bundle();
                // getCourse supplies the value for "subject_id", the same key the other adapters
                // put course ids under.
                bundle.putString("subject_id",item.getCourse());
                bundle.putString("elective_id",item.getElective_id());
                ActivityUtils.startActivity(bundle,CommitOrderActivity.class);
            }

        });
        helper.itemView.setOnClickListener(view -> {
            if (!ViewClickUtils.isFastClick()){
                //课程详情
                Bundle bundle = new Bundle();
                bundle.putString("subject_id",item.getCourse());
                ActivityUtils.startActivity(bundle,SubjectDetailActivity.class);
            }
        });
    }
}
