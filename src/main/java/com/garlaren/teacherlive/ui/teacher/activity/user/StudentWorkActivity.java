/*
 * Shows a read-only list of submitted student work for the node passed in the "node" intent extra.
 * init reads the extra, builds the row adapter, then fetches the list once through
 * TeacherEngine.getLookTask, and the response replaces the adapter's data. Each row loads an
 * avatar and a work picture from the media host, and tapping the picture opens PrePicActivity with
 * that one image under "images". Pull-to-refresh and load-more are both turned off, so the list is
 * fetched only when init runs.
 */
package com.garlaren.teacherlive.ui.teacher.activity.user;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.base.BaseActivity;
import com.garlaren.teacherlive.bean.teacher.TeacherListResult;
import com.garlaren.teacherlive.bean.teacher.TeacherStudentWorkBean;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.TeacherEngine;
import com.garlaren.teacherlive.ui.student.activity.teacher.PrePicActivity;
import com.garlaren.teacherlive.utils.ImageLoadUtil;
import com.garlaren.teacherlive.utils.ViewClickUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class StudentWorkActivity extends BaseActivity {
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Created in initRv. getList must run after initRv because its success callback writes into
     * this adapter.
     */
    private BaseQuickAdapter<TeacherStudentWorkBean, BaseViewHolder> adapter;
    /**
     * Key sent to getLookTask. It is null when the starting intent carries no "node" extra.
     */
    private String node;

    @Override
    protected void init(Bundle savedInstanceState) {
        node = getIntent().getStringExtra("node");
        // initRv runs before getList so the adapter exists before any response arrives.
        initRv();
        getList();
    }


    private void initRv() {
        // Both gestures are disabled, so the refresh layout only wraps the list and never triggers
        // reloads.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setEnableRefresh(false);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<TeacherStudentWorkBean, BaseViewHolder>(R.layout.item_teacher_student_work) {
            @Override
            protected void convert(BaseViewHolder helper, TeacherStudentWorkBean item) {
                // The bean holds relative paths. Each is joined to the media host prefix, and the
                // preview URL below uses the same prefix so both show the same image.
                ImageLoadUtil.loadImage(StudentWorkActivity.this.getContext(), "https://media.example/" + item.getAvatar(), helper.getView(R.id.ivHead));
                ImageLoadUtil.loadImage(StudentWorkActivity.this.getContext(), "https://media.example/" + item.getTask_img(), helper.getView(R.id.ivPic));
                helper.setText(R.id.tvName, item.getName());
                helper.setText(R.id.tvTime, item.getTask_time());
                // The listener is set again on every bind, so it captures the item of the row
                // being bound rather than an earlier item in a recycled view.
                helper.getView(R.id.ivPic).setOnClickListener(v -> {
                    if (ViewClickUtils.isFastClick()) {
                        return;
                    }
                    // PrePicActivity receives a one-element list, so the preview shows only this
                    // row's picture.
                    ArrayList<String> list = new ArrayList<>();
                    list.add("https://media.example/" + item.getTask_img());
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("images", list);
                    ActivityUtils.startActivity(bundle,PrePicActivity.class);
                });
            }
        };

        rvList.setAdapter(adapter);
    }

    private void getList() {
        TeacherEngine.getLookTask(node)
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<TeacherListResult<TeacherStudentWorkBean>>() {
                    @Override
                    public void success(TeacherListResult<TeacherStudentWorkBean> result) {
                        // A null result returns early and leaves whatever data the adapter already
                        // holds.
                        if (result == null) {
                            return;
                        }
                        List<TeacherStudentWorkBean> list = result.getList();
                        adapter.setNewData(list);
                    }
                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_student_work;
    }
}
