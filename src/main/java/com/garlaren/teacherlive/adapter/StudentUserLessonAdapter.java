/*
 * Binds each MyLessonBean to a timetable row with thumbnail, title, start time and teacher name.
 * The type passed to the constructor decides for the whole list whether the rtCommit button shows.
 * Only "3" shows it, and the button opens CommitWorkActivity with the lesson id under "CLASS_ID".
 * Tapping the row opens LessonDetailActivity with sign_id.
 */
package com.garlaren.teacherlive.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.bean.MyLessonBean;
import com.garlaren.teacherlive.ui.student.activity.lesson.CommitWorkActivity;
import com.garlaren.teacherlive.ui.student.activity.lesson.LessonDetailActivity;
import com.garlaren.teacherlive.utils.ImageLoadUtil;
import com.garlaren.teacherlive.utils.ViewClickUtils;

/**
 * @ Describe 学生 我的课表 适配器
 */


public class StudentUserLessonAdapter extends BaseQuickAdapter<MyLessonBean, BaseViewHolder> {

    /**
     * Set only in the constructor and compared with "3" on every bind.
     */
    private String type;

    public StudentUserLessonAdapter(String type) {
        super(R.layout.item_student_user_lesson);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyLessonBean item) {
        ImageLoadUtil.loadImage(mContext, "https://media.example/" + item.getThumbnail(), helper.getView(R.id.ivPic));

        helper.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvTime, "开课时间：" + item.getStart_class())
                .setText(R.id.tvName,item.getInfo_real_name()+"老师");

        // Both branches set visibility, so recycled rows follow the current type.
        if (TextUtils.equals(type,"3")){
            helper.getView(R.id.rtCommit).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.rtCommit).setVisibility(View.GONE);
        }
        // The listener is attached even when the button is GONE. A gone view receives no taps, so
        // it only acts under type "3".
        helper.getView(R.id.rtCommit).setOnClickListener(v -> {
            if (!ViewClickUtils.isFastClick()){
                Bundle bundle = new Bundle();
                bundle.putString("CLASS_ID",item.getId());
                ActivityUtils.startActivity(bundle, CommitWorkActivity.class);
            }

        });
        helper.itemView.setOnClickListener(v -> {
            if (!ViewClickUtils.isFastClick()){
                Bundle bundle = new Bundle();
                bundle.putString("sign_id",item.getSign_id());
                ActivityUtils.startActivity(bundle, LessonDetailActivity.class);
            }
        });
    }
}
