/*
 * Lists the elective courses of one category, page by page, and lets the teacher schedule one.
 * newInstance stores the category id in the arguments, and init reads it into catId before the
 * first getList, so every request carries both page and catId. Each row's button calls
 * courseSchedule; on success it posts MessageEvent 101, which makes MyLessonFragment reload.
 * Refresh, load-more and failure follow the same page rules as the other lesson lists.
 */
package com.garlaren.teacherlive.ui.teacher.fragment.home;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.blankj.utilcode.util.ToastUtils;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.base.BaseFragment;
import com.garlaren.teacherlive.bean.teacher.TeacherListBean;
import com.garlaren.teacherlive.bean.teacher.TeacherSelectLessonBean;
import com.garlaren.teacherlive.event.MessageEvent;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.TeacherEngine;
import com.garlaren.teacherlive.utils.ImageLoadUtil;
import com.garlaren.teacherlive.utils.ViewClickUtils;
import com.garlaren.teacherlive.view.RoundText;
import com.garlaren.teacherlive.view.dialog.CommonLoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class SelectLessonListFragment extends BaseFragment {

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    private BaseQuickAdapter<TeacherSelectLessonBean, BaseViewHolder> adapter;
    /**
     * A 1-based page number. It is sent with each request, and the callback reads it to choose
     * between replacing and appending rows.
     */
    private int page = 1;
    /**
     * The category id read from the "id" argument. It stays null when the fragment was created
     * without arguments.
     */
    private String catId;

    /**
     * SelectLessonFragment calls this once per category tab. The "id" key must match the one init
     * reads.
     */
    public static SelectLessonListFragment newInstance(String id){
        SelectLessonListFragment fragment = new SelectLessonListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_select_lesson_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (getArguments() != null) {
            catId = getArguments().getString("id");
        }

        initRv();

        getList();
    }

    @Override
    public void setListener() {

        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page ++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getList();
            }
        });
    }

    private void initRv(){
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The click listener is set again each time a row is bound, replacing the previous one.
        // This way a recycled row schedules the course it currently shows.
        adapter = new BaseQuickAdapter<TeacherSelectLessonBean, BaseViewHolder>(R.layout.item_select_lesson_list) {
            @Override
            protected void convert(BaseViewHolder helper, TeacherSelectLessonBean bean) {
                // The thumbnail value is appended to a fixed prefix to form the image address.
                ImageLoadUtil.loadImage(mContext, "https://pic.example/" + bean.getThumbnail(), helper.getView(R.id.ivPic));
                helper.setText(R.id.tvTitle, bean.getTitle());
                // The day is followed directly by the start time with no separator, and the end
                // time is joined with "-".
                helper.setText(R.id.tvTimeCycle, bean.getDay() + bean.getStart_time() + "-" + bean.getEnd_time() );
                helper.setText(R.id.tvTimes, bean.getLesson() + "课时");
                helper.setText(R.id.tvPrice, "￥" + bean.getPrice());
                RoundText roundText = helper.getView(R.id.rtSetLesson);
                roundText.setOnClickListener(v -> {
                    // Taps that isFastClick reports return early, without sending a scheduling
                    // request.
                    if (ViewClickUtils.isFastClick()) return;
                    TeacherEngine.courseSchedule(bean.getId()).compose(bindToLifecycle()).subscribe(new NetResponseObserver<Object>(new CommonLoadingDialog(SelectLessonListFragment.this.getContext())) {
                        @Override
                        public void success(Object o) {
                            ToastUtils.showShort("排课成功");
                            // MyLessonFragment listens for code 101 and reloads its first page
                            // when it arrives.
                            EventBus.getDefault().post(new MessageEvent(101));
                        }
                    });
                });
            }
        };
        rvList.setAdapter(adapter);
    }

    private void getList(){

        TeacherEngine.getElectiveList(page, catId).compose(bindToLifecycle()).subscribe(new NetResponseObserver<TeacherListBean<TeacherSelectLessonBean>>() {
            @Override
            public void success(TeacherListBean<TeacherSelectLessonBean> listBean) {
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();

                // A null body stops the indicators and changes nothing else.
                if (listBean == null) return;

                List<TeacherSelectLessonBean> list = listBean.getList().getData();

                // Page 1 replaces the rows and clears the no-more-data flag. Any page with fewer
                // than 10 items, for example 9, closes further loading, while a full page of 10
                // keeps load-more open.
                if (page == 1){
                    adapter.setNewData(list);
                    smartRefresh.setNoMoreData(false);

                    if (list == null || list.size() < 10){
                        smartRefresh.finishRefreshWithNoMoreData();
                    }
                }else{
                    if (list != null) {
                        adapter.addData(list);
                    }
                    if (list == null || list.size() < 10) {
                        smartRefresh.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                // A failed request stops the indicators and keeps the current rows.
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                // A failed next page is asked for again by the next load-more.
                if (page > 1) {
                    page --;
                }
            }
        });
    }
}
