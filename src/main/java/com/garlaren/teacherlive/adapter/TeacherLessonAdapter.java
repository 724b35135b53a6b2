/*
 * Binds each TeacherUserCourseBean to a lesson row. The constructor's type picks the time text,
 * which views show, and which id the detail screen receives. Tapping the cancel button opens
 * CancelLessonDialog, and confirming calls cancel. Tapping the row opens
 * TeacherLessonDetailActivity with that id in a Bundle. ViewClickUtils.isFastClick debounces both
 * taps.
 */
package com.garlaren.teacherlive.adapter;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.bean.teacher.TeacherUserCourseBean;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.TeacherEngine;
import com.garlaren.teacherlive.ui.teacher.activity.user.TeacherLessonDetailActivity;
import com.garlaren.teacherlive.utils.ImageLoadUtil;
import com.garlaren.teacherlive.utils.ViewClickUtils;
import com.garlaren.teacherlive.view.RoundText;
import com.garlaren.teacherlive.view.dialog.CancelLessonDialog;
import com.garlaren.teacherlive.view.dialog.CommonLoadingDialog;

public class TeacherLessonAdapter extends BaseQuickAdapter<TeacherUserCourseBean, BaseViewHolder> {

    /**
     * Fixed for the adapter's life, so every row follows the same branches. Value 2 shows the
     * cancel button and hides the status. Value 3 changes the time text and the id sent to the
     * detail screen.
     */
    private int type;

    public TeacherLessonAdapter(int type) {
        super(R.layout.item_teacher_home_lesson);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherUserCourseBean item) {
        // The thumbnail field is a relative path joined to the server root before loading.
        ImageLoadUtil.loadImage(mContext, "https://lesson-server.example/" + item.getThumbnail(), helper.getView(R.id.ivPic));
        helper.setText(R.id.tvTitle, item.getTitle());
        if (type==3){
            // Type 3 shows only the range; for start 9:00 and end 10:00 the text is "9:00-10:00".
            helper.setText(R.id.tvTimeCycle,item.getStart_time()+"-"+item.getEnd_time());
        }else {
            // Other types put the week text and a fixed daily label in front of the same range.
            helper.setText(R.id.tvTimeCycle, item.getWeek() + " 每天" + item.getStart_time() + "-" + item.getEnd_time());
        }
        helper.setText(R.id.tvTimes, item.getLesson() + "课时");
        helper.setText(R.id.tvCount, item.getSign_up() + "人报名");
        helper.setText(R.id.tvStatus, item.getFinish());

        RoundText roundText = helper.getView(R.id.rtCancel);
        // Only type 2 changes visibility here; other types keep the layout's own settings.
        if (type == 2) {
            helper.getView(R.id.tvTimes).setVisibility(View.VISIBLE);
            helper.getView(R.id.tvStatus).setVisibility(View.GONE);
            roundText.setVisibility(View.VISIBLE);
        }
        // The listener is attached for every type, but the button is made visible in this code
        // only for type 2.
        roundText.setOnClickListener(view -> {
            if (!ViewClickUtils.isFastClick()) {
                CancelLessonDialog cancelLessonDialog = new CancelLessonDialog(mContext);
                cancelLessonDialog.builder(
                        (v) -> {
                            // getLayoutPosition is read when the dialog is confirmed, not when the
                            // row was bound, so the position matches the row's place at that
                            // moment.
                            cancel(item,helper.getLayoutPosition());
                        }
                ).show();
            }
        });
        helper.itemView.setOnClickListener(view -> {
            if (!ViewClickUtils.isFastClick()) {
                Bundle bundle = new Bundle();
                if (type == 3) {
                    // Type 3 rows pass the course field, while other types pass the row's own id.
                    bundle.putString("id", item.getCourse());
                } else {
                    bundle.putString("id", item.getId());
                }
                ActivityUtils.startActivity(bundle, TeacherLessonDetailActivity.class);
            }
        });
    }

    /**
     * Deletes by the item's id. On success the row is removed.
     */
    private void cancel(TeacherUserCourseBean item, int position) {
        TeacherEngine.TeacherCourseDel(item.getId()).subscribe(new NetResponseObserver<Object>(new CommonLoadingDialog(mContext)) {
            @Override
            public void success(Object o) {
                ToastUtils.showShort("取消成功");
                // The data list is changed before notifyItemRemoved so the adapter's count already
                // matches when the list animates the removal.
                getData().remove(position);
                notifyItemRemoved(position);
            }
        });
    }
}
