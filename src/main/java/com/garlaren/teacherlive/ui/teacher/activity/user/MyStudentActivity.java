/*
 * Lists the teacher's students page by page, with pull-to-refresh, load-more and a name search
 * box. page and name are shared state: the refresh, load-more and search handlers set them and
 * then call getList. getList sends both to TeacherEngine.getMyStudent and, on reply, either
 * replaces the list (page 1) or appends to it. A reply with fewer than 10 items marks the end of
 * the data, and a failed request for a later page steps page back.
 */
package com.garlaren.teacherlive.ui.teacher.activity.user;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.base.BaseActivity;
import com.garlaren.teacherlive.bean.teacher.TeacherStudentBean;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.TeacherListDataResult;
import com.garlaren.teacherlive.http.engine.TeacherEngine;
import com.garlaren.teacherlive.utils.ImageLoadUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 我的学生
 */
public class MyStudentActivity extends BaseActivity {
    @BindView(R.id.etSearch)
    AppCompatEditText etSearch;
    @BindView(R.id.rvList)
    RecyclerView rvStudent;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * One-based page of the latest request; refresh and search reset it to 1, and load-more raises
     * it before requesting.
     */
    private int page = 1;
    /**
     * Search text sent with each request; null until the search box is first edited, then the
     * trimmed text or "".
     */
    private String name;
    private BaseQuickAdapter<TeacherStudentBean, BaseViewHolder> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_my_student;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initRv();
        getList();
    }

    @Override
    public void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request is sent, so onFailure has to lower it again
                // when that page fails.
                page++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh goes back to the first page; the page-1 branch of the reply also clears
                // any earlier no-more-data state.
                page = 1;
                getList();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty or blank text clears the filter and reloads page 1 at once, with no delay.
                if (editable.length() == 0||editable.toString().trim().length()==0){
                    name="";
                    page=1;
                    getList();
                }else {
                    // search only once the text has stayed unchanged for a second
                    String text = editable.toString();
                    new Handler().postDelayed(()->{
                        // name is updated by every delayed check, even one that then skips the
                        // search, so a later load-more uses the newest text.
                        name=etSearch.getText().toString().trim();
                        // Each keystroke posts its own check. For example, typing "a" then "ab"
                        // within a second: the check for "a" sees "ab" and skips, while the check
                        // for "ab" matches and loads page 1.
                        if (TextUtils.equals(text,etSearch.getText().toString())){
                            page = 1;
                            getList();
                        }

                    },1000);
                }
            }
        });
    }

    private void initRv() {
        rvStudent.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<TeacherStudentBean, BaseViewHolder>(R.layout.item_teacher_student) {
            @Override
            protected void convert(BaseViewHolder helper, TeacherStudentBean item) {
                // The avatar value is appended to a fixed base address to form the image URL for
                // the row.
                ImageLoadUtil.loadImage(getContext(), "https://host.example/" + item.getAvatar(), helper.getView(R.id.ivHead));
                helper.setText(R.id.tvName, item.getName())
                    .setText(R.id.tvSchool,item.getSchool());
            }
        };
        rvStudent.setAdapter(adapter);
    }

    private void getList() {
        TeacherEngine.getMyStudent(page, name)
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<TeacherListDataResult<TeacherStudentBean>>() {
                    @Override
                    public void success(TeacherListDataResult<TeacherStudentBean> data) {
                        // Both finish calls run on every reply, so whichever indicator is active
                        // (refresh or load-more) stops.
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        // A null body leaves the list as it was.
                        if (data==null)return;
                        List<TeacherStudentBean> list=data.getData();
                        // Page 1 replaces the data and resets no-more-data before possibly setting
                        // it again; later pages append.
                        if (page == 1) {
                            adapter.setNewData(list);
                            smartRefresh.setNoMoreData(false);
                            // A first page shorter than 10 items, or a null one, also ends
                            // load-more.
                            if (list == null || list.size() < 10) {
                                smartRefresh.finishRefreshWithNoMoreData();
                            }
                        } else {
                            if (list != null) {
                                adapter.addData(list);
                            }
                            // For example, with 25 students pages 1 and 2 bring 10 each and page 3
                            // brings 5, which stops load-more. With exactly 20 students, page 3
                            // comes back empty and stops it instead.
                            if (list == null || list.size() < 10) {
                                smartRefresh.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String code, String err) {
                        super.onFailure(code, err);
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        // A failed next page is asked for again by the next load-more.
                        if (page > 1) {
                            // page 1 is never lowered, so page stays at least 1.
                            page--;
                        }
                    }
                });
    }
}
