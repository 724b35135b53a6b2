/*
 * Shows the lesson entries of one course in a plain list, using the course id from the "id" intent
 * extra. init reads the id, builds the adapter and then fetches the entries once through
 * TeacherEngine.CourseDirectory while a loading dialog is shown. On success the adapter's data is
 * replaced. Each row shows its title, drawn lighter when its status is "2". Only those rows also
 * show a homework button, which opens SetWorkActivity or StudentWorkActivity depending on the
 * row's task flag and passes the row id under "node".
 */
package com.garlaren.teacherlive.ui.teacher.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.base.BaseActivity;
import com.garlaren.teacherlive.bean.teacher.TeacherLessonNoteBean;
import com.garlaren.teacherlive.bean.teacher.TeacherUserCourseBean;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.TeacherEngine;
import com.garlaren.teacherlive.ui.teacher.activity.home.SetWorkActivity;
import com.garlaren.teacherlive.utils.ViewClickUtils;
import com.garlaren.teacherlive.view.RoundText;
import com.garlaren.teacherlive.view.dialog.CancelLessonDialog;
import com.garlaren.teacherlive.view.dialog.CommonLoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 课程列表
 */
public class LessonListActivity extends BaseActivity {
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Course id taken from the launching intent; null when the extra is absent, and passed
     * unchanged to the directory request.
     */
    private String id;
    /**
     * Row adapter; it must exist before getList runs, because the success callback writes into it.
     */
    private BaseQuickAdapter<TeacherLessonNoteBean, BaseViewHolder> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_lesson_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        // initRv comes before getList so that the adapter is set when the response arrives.
        initRv();
        getList();
    }

    private void initRv() {
        // Both pull gestures are disabled, so the list is loaded only by the single call in init.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setEnableRefresh(false);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<TeacherLessonNoteBean, BaseViewHolder>(R.layout.item_teacher_lesson_list) {
            @Override
            protected void convert(BaseViewHolder helper, TeacherLessonNoteBean item) {
                // Status and task are compared as strings, so a null task is not equal to "0" and
                // takes the second label and the StudentWorkActivity path.
                String status = item.getStatus();
                String task = item.getTask();
                RoundText rtCheckWork = helper.getView(R.id.rtCheckWork);
                RoundText rtFinish = helper.getView(R.id.rtFinish);
                helper.setText(R.id.tvLessonName, item.getTitle());
                // Only rows whose status is "2" show the homework button; a task of "0" gives the
                // first label, any other value the second.
                if (TextUtils.equals(status, "2")) {
                    rtCheckWork.setVisibility(View.VISIBLE);
                    if (TextUtils.equals(task, "0")) {
                        rtCheckWork.setText("布置作业");
                    } else {
                        rtCheckWork.setText("查看作业");
                    }
                } else {
                    rtCheckWork.setVisibility(View.GONE);
                }
                // The listener is set again on every bind, so a recycled view always captures the
                // item and task of the row it now shows.
                rtCheckWork.setOnClickListener(view -> {
                    // isFastClick drops rapid repeat taps so a double tap does not open the target
                    // screen twice.
                    if (ViewClickUtils.isFastClick())return;
                    if (TextUtils.equals(task, "0")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("node", item.getId());
                        ActivityUtils.startActivity(bundle,SetWorkActivity.class);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("node", item.getId());
                        ActivityUtils.startActivity(bundle, StudentWorkActivity.class);
                    }
                });
                // Rows with status "2" use the light grey title colour; all others use the dark
                // one.
                helper.setTextColor(R.id.tvLessonName, ContextCompat.getColor(getContext(), TextUtils.equals(status, "2") ? R.color.color_bbbbbb : R.color.color_333333));
                rtFinish.setVisibility(View.GONE);
                rtFinish.setOnClickListener(view -> {
                    if (ViewClickUtils.isFastClick())return;
                    new CancelLessonDialog(getContext()).builder(v -> {

                    }).show();
                });
            }
        };
        rvList.setAdapter(adapter);
    }

    /**
     * Loads the course entries; bindToLifecycle ties the request to this activity's lifecycle, and
     * the CommonLoadingDialog passed to the observer is shown while the request runs.
     */
    private void getList() {
        TeacherEngine.CourseDirectory(id)
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<List<TeacherLessonNoteBean>>(new CommonLoadingDialog(getContext())) {
                    @Override
                    public void success(List<TeacherLessonNoteBean> data) {
                        adapter.setNewData(data);
                    }
                });
    }

    /**
     * Asks the server to delete the course with the item's id and shows a toast on success; the
     * list on screen is left unchanged.
     */
    private void cancel(TeacherUserCourseBean item, int position) {
        TeacherEngine.TeacherCourseDel(item.getId())
                .subscribe(new NetResponseObserver<Object>(new CommonLoadingDialog(getContext())) {
                    @Override
                    public void success(Object data) {
                        ToastUtils.showShort("取消成功");
                    }
                });
    }

}
