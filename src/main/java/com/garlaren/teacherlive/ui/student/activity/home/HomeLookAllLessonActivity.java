/*
 * Shows the lesson nodes of one subject in a plain vertical list. The subject id arrives in the
 * launching Intent under "subject_id". init reads the id and builds the list once. onResume then
 * fetches the nodes with HomeEngine.courseGetNodes each time the screen comes to the front, and
 * the result replaces the adapter's whole data set. Pull-to-refresh and load-more are both
 * switched off, so the list comes from one request with no paging.
 */
package com.garlaren.teacherlive.ui.student.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.base.BaseActivity;
import com.garlaren.teacherlive.bean.HomeSubjectNoteBean;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.HomeEngine;
import com.garlaren.teacherlive.view.dialog.CommonLoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 查看所有课程
 */
public class HomeLookAllLessonActivity extends BaseActivity {

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;


    /**
     * Subject id taken from the Intent; it stays null if the extra is absent and is passed as it
     * is to the request.
     */
    private String id;

    private BaseQuickAdapter<HomeSubjectNoteBean, BaseViewHolder> adapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("subject_id");
        initRv();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_all_lesson;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in init reloads the list every time the user comes back to
        // this screen.
        getList();
    }

    private void initRv() {
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setEnableLoadMore(false);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new BaseQuickAdapter<HomeSubjectNoteBean, BaseViewHolder>(R.layout.item_student_look_all_lesson) {
            @Override
            protected void convert(BaseViewHolder helper, HomeSubjectNoteBean item) {
                TextView tvReView = helper.getView(R.id.tvReView);
                TextView tvCommitWork = helper.getView(R.id.tvCommitWork);
                // Both action labels are hidden in every row, so a row shows only the lesson's
                // title and time.
                tvReView.setVisibility(View.GONE);
                tvCommitWork.setVisibility(View.GONE);
                helper.setText(R.id.tvLessonName, item.getCn_title())
                        .setText(R.id.tvLessonTime, item.getCn_time());
            }
        };

        rvList.setAdapter(adapter);

    }


    private void getList() {
        HomeEngine.courseGetNodes(id)
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<List<HomeSubjectNoteBean>>(new CommonLoadingDialog(getContext())) {
                    @Override
                    public void success(List<HomeSubjectNoteBean> list) {
                        // Replaces the whole list rather than appending, so repeated onResume
                        // calls don't stack duplicate rows.
                        adapter.setNewData(list);
                    }
                });
    }
}
