/*
 * Binds each TeacherInfoBean to a teacher card. The card shows a bought tag, a float layout of
 * school tags rebuilt on each bind, the avatar, the name with the 老师 suffix, the starting price,
 * the teaching label, and a line of teaching years and course count. Tapping the card opens
 * TeacherDetailActivity with info_user_id under "teacher_id".
 */
package com.garlaren.teacherlive.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.bean.TeacherInfoBean;
import com.garlaren.teacherlive.ui.student.activity.teacher.TeacherDetailActivity;
import com.garlaren.teacherlive.utils.ImageLoadUtil;
import com.garlaren.teacherlive.utils.TeacherUtils;
import com.garlaren.teacherlive.utils.ViewClickUtils;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

/**
 * @ Describe 学生端 老师列表 适配器
 */


public class StudentTeacherAdapter extends BaseQuickAdapter<TeacherInfoBean, BaseViewHolder> {

    public StudentTeacherAdapter() {
        super(R.layout.item_fragment_student_teacher);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherInfoBean item) {
        ImageView ivVideoTag = helper.getView(R.id.ivVideoTag);
        TextView tvBuyTag = helper.getView(R.id.tvBuyTag);
        // The tag is hidden first and shown only when is_buy equals "1", so a recycled card never
        // keeps it. Null or any other value leaves it hidden.
        tvBuyTag.setVisibility(View.GONE);
        if (TextUtils.equals(item.getIs_buy(),"1")){
            tvBuyTag.setVisibility(View.VISIBLE);
        }
        QMUIFloatLayout flTag = helper.getView(R.id.flTag);
        // Clearing before adding stops tags piling up when a holder is reused. A teacher with both
        // names empty gets no tags; one with both gets two, with the school name first.
        flTag.removeAllViews();
        if (!TextUtils.isEmpty(item.getInfo_school_name())){
            flTag.addView(TeacherUtils.getTagView(mContext, item.getInfo_school_name()));
        }
        if (!TextUtils.isEmpty(item.getInfo_graduate_school())){
            flTag.addView(TeacherUtils.getTagView(mContext, item.getInfo_graduate_school()));
        }
        ImageLoadUtil.loadImage(mContext, "https://media.example/" + item.getInfo_avatar(), helper.getView(R.id.ivPic));
        helper.setText(R.id.tvName, item.getInfo_real_name() + "老师");
        helper.setText(R.id.tvPrice, "¥" + item.getCourse_min_price() + "起");
        helper.setText(R.id.rtLevel, item.getInfo_teach_label_name());
        // For example, teach age 5 and 30 courses give "教龄5年    已授30课". String concatenation
        // prints a null field as "null".
        helper.setText(R.id.tvDes, "教龄" + item.getInfo_teach_age() + "年    已授" + item.getInfo_course_nums() + "课");
        helper.itemView.setOnClickListener(v -> {
            if (!ViewClickUtils.isFastClick()){
                Bundle bundle = new Bundle();
                bundle.putString("teacher_id", item.getInfo_user_id());
                ActivityUtils.startActivity(bundle, TeacherDetailActivity.class);
            }
        });
    }
}
