/*
 * Shows the lessons for the sign_id passed in the Intent as one list with no pull-to-refresh or
 * load-more, and lets the student act on each lesson according to its status. init reads the id
 * and builds the adapter. onResume then fetches the list, so it loads on first show and again each
 * time the screen comes back to the front, for example after returning from homework submission or
 * the live room. A row with an ongoing lesson joins the live room through joinLiveRoom, which
 * opens the audience screen only after the server call succeeds.
 */
package com.garlaren.teacherlive.ui.student.activity.lesson;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.base.BaseActivity;
import com.garlaren.teacherlive.bean.CourseNotesBean;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.TeacherEngine;
import com.garlaren.teacherlive.http.engine.UserEngine;
import com.garlaren.teacherlive.utils.ViewClickUtils;
import com.garlaren.teacherlive.view.dialog.CommonLoadingDialog;
import com.garlaren.teacherlive.view.nimlive.AudienceActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class LookAllLessonActivity extends BaseActivity {

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private BaseQuickAdapter<CourseNotesBean, BaseViewHolder> adapter;

    private String signId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_all_lesson;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // May be null if the extra is absent. It is passed unchanged to the list request in
        // getList.
        signId = getIntent().getStringExtra("sign_id");
        initRv();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getList();
    }

    private void initRv() {
        // Both pull gestures are off, so the layout only hosts the list, and rows change only
        // through getList.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setEnableLoadMore(false);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<CourseNotesBean, BaseViewHolder>(R.layout.item_student_look_all_lesson) {
            @Override
            protected void convert(BaseViewHolder helper, CourseNotesBean item) {
                TextView tvReView = helper.getView(R.id.tvReView);
                TextView tvLessonTime = helper.getView(R.id.tvLessonTime);
                TextView tvCommitWork = helper.getView(R.id.tvCommitWork);

                // Rows are recycled, so all three optional views are hidden first. Otherwise a row
                // reused from another lesson would keep that lesson's buttons.
                tvReView.setVisibility(View.GONE);
                tvLessonTime.setVisibility(View.GONE);
                tvCommitWork.setVisibility(View.GONE);

                String status = item.getStatus();//0 未轮到 1 听课中 2 已下课
                String is_task = item.getIs_task();

                // Status "0" shows only the time. Status "1" shows the action button as the
                // join-class entry. Any other value, null included, shows the review view, plus
                // the action button as the homework entry when is_task is "0". For example, status
                // "2" with is_task "1" shows only the review view.
                if (TextUtils.equals(status, "0")) {
                    tvLessonTime.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(status, "1")) {
                    //去上课
                    tvCommitWork.setVisibility(View.VISIBLE);
                    tvCommitWork.setText("去上课");
                } else {
                    tvReView.setVisibility(View.VISIBLE);
                    if (TextUtils.equals(is_task, "0")) {
                        tvCommitWork.setVisibility(View.VISIBLE);
                        tvCommitWork.setText("交作业");
                    }
                }

                // A new listener is set on each bind, so it captures this row's status and item
                // and replaces the listener left from the row's previous item. The handler repeats
                // the status checks instead of reading the label text.
                tvCommitWork.setOnClickListener(v -> {
                    if (!ViewClickUtils.isFastClick()) {
                        // Acts only for status exactly "2" with is_task "0". It passes only the
                        // class id, under the key CommitWorkActivity defines.
                        if (TextUtils.equals(status, "2") && TextUtils.equals(is_task, "0")) {
                            Bundle bundle = new Bundle();
                            bundle.putString(CommitWorkActivity.CLASS_ID, item.getClass_id());
                            ActivityUtils.startActivity(bundle, CommitWorkActivity.class);
                        }
                        if (TextUtils.equals(status, "1")) {
                            joinLiveRoom(item);
                        }
                    }
                });

                // The time text is set whatever the status, but it is visible only for status "0".
                helper.setText(R.id.tvLessonName, item.getTitle())
                        .setText(R.id.tvLessonTime, item.getTime());
            }
        };
        rvList.setAdapter(adapter);
    }

    /**
     * 加入直播
     */
    private void joinLiveRoom(CourseNotesBean item) {
        // Sends the elective id with the fixed flag "0". The observer shows a loading dialog while
        // the call runs, and bindToLifecycle ties the subscription to this activity's lifecycle.
        TeacherEngine.joinLeaveLive(item.getElective_id(), "0")
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<Object>(new CommonLoadingDialog(getContext())) {
                    @Override
                    public void success(Object data) {
                        Bundle bundle = new Bundle();
                        // The whole bean is handed over as a Parcelable under the key "item", so
                        // CourseNotesBean must stay Parcelable for this to work.
                        bundle.putParcelable("item", item);
                        ActivityUtils.startActivity(bundle, AudienceActivity.class);
                    }
                });
    }


    private void getList() {
        UserEngine.getUserCourseNodesList(signId)
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<List<CourseNotesBean>>(new CommonLoadingDialog(getContext())) {
                    @Override
                    public void success(List<CourseNotesBean> data) {
                        // setNewData replaces every row with the fresh list, so statuses that
                        // changed since the last resume are redrawn.
                        adapter.setNewData(data);
                    }
                });
    }
}
