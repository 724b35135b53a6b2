/*
 * Shows a pageable list of teachers that can be narrowed by city, subject, sex and level, with
 * pull-to-refresh and load-more driven by SmartRefreshLayout. init sets up the list, requests the
 * level labels and the subject and city data that fill the filter panels, then loads page 1. The
 * filter fields and page are shared state: each filter selection stores its value, resets page to
 * 1 and calls getList, which sends all four values with the page. getList replaces the list on
 * page 1 and appends on later pages, treats fewer than 10 results as the end, and ignores a late
 * next-page reply that arrives after a reset. Tapping a filter header toggles its panel, hides the
 * other three and recolors the header labels.
 */
package com.garlaren.teacherlive.ui.student.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.adapter.StudentTeacherAdapter;
import com.garlaren.teacherlive.base.BaseFragment;
import com.garlaren.teacherlive.bean.CatBean;
import com.garlaren.teacherlive.bean.SortViewBean;
import com.garlaren.teacherlive.bean.TeacherBasicDataBean;
import com.garlaren.teacherlive.bean.TeacherCityBean;
import com.garlaren.teacherlive.bean.TeacherInfoBean;
import com.garlaren.teacherlive.bean.TeacherLabelBean;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.CommonEngine;
import com.garlaren.teacherlive.http.engine.HomeEngine;
import com.garlaren.teacherlive.view.SelectCityView;
import com.garlaren.teacherlive.view.SortView;
import com.garlaren.teacherlive.view.dialog.CommonLoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class StudentTeacherFragment extends BaseFragment {
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    //筛选数据请求参数
    private String sex, label_id, city, cat_id;
    /**
     * Page to request next; load-more raises it, while refresh and any filter selection set it
     * back to 1.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_student_teacher;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The adapter has to exist before getList's callback calls setNewData or addData on it.
        initRv();
        // 获取老师等级
        getLabelData();
        getBaseData();
        getList();
    }

    /**
     * 获取基础数据
     */
    private void getBaseData() {
        // Fills the subject panel from the categories and the city panel from the area tree in one
        // request.
        HomeEngine.getBasicData().compose(this.bindToLifecycle())
                .subscribe(new NetResponseObserver<TeacherBasicDataBean>(new CommonLoadingDialog(getContext())) {
                    @Override
                    public void success(TeacherBasicDataBean data) {
                        if (data != null) {
                            List<CatBean> cats = data.getCat();
                            if (cats != null) {
                                // Each category becomes an unselected entry keyed by cat_id, and
                                // that id is what a subject selection later stores in cat_id.
                                List<SortViewBean> beans = new ArrayList<>();
                                for (CatBean cat : cats) {
                                    beans.add(new SortViewBean(cat.getCat_id(), cat.getCat_name(), false));
                                }
                                sortSubject.initData(beans);
                            }
                            List<TeacherCityBean> cityBeans = data.getTree_area();
                            // The area tree is passed without a null check, unlike the category
                            // list.
                            sortCity.initData(cityBeans);
                        }
                    }
                });
    }

    //获取老师等级
    private void getLabelData() {
        // Fills the level panel; each label becomes an unselected entry whose id a level selection
        // stores in label_id.
        CommonEngine.teachLabel()
                .compose(this.bindToLifecycle())
                .subscribe(new NetResponseObserver<List<TeacherLabelBean>>(new CommonLoadingDialog(getContext())) {
                    @Override
                    public void success(List<TeacherLabelBean> data) {
                        if (data != null) {
                            List<SortViewBean> beans = new ArrayList<>();
                            for (TeacherLabelBean bean : data) {
                                beans.add(new SortViewBean(bean.getLabel_id(), bean.getLabel_name(), false));
                            }
                            sortLevel.initData(beans);
                        }
                    }
                });
    }

    @Override
    public void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page before fetching; onFailure moves it back if the request
                // fails.
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts from page 1, which getList answers by replacing the list.
                page = 1;
                getList();
            }
        });

        sortCity.setResultListener(new SelectCityView.ResultListener() {
            @Override
            public void select(TeacherCityBean cityBean) {
                // The city filter sends the area name, not an id.
                city = cityBean.getArea_name();
                tvCity.setText(cityBean.getArea_name());
                page = 1;
                getList();
            }

            @Override
            public void gone() {
                // Restores the normal label color when the city panel hides itself.
                tvCity.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
            }
        });
        sortSubject.setResultListener(new SortView.ResultListener() {
            @Override
            public void select(SortViewBean bean) {
                // A new subject restarts from page 1 so the list holds only results for the
                // current filters.
                cat_id = bean.getId();
                tvSubject.setText(bean.getName());
                page = 1;
                getList();
            }

            @Override
            public void gone() {
                tvSubject.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
            }
        });
        sortSex.setResultListener(new SortView.ResultListener() {
            @Override
            public void select(SortViewBean bean) {
                // Sex is filtered by the entry's display name, not its id, and that name also
                // becomes the header text.
                sex = bean.getName();
                tvSex.setText(sex);
                page = 1;
                getList();
            }

            @Override
            public void gone() {
                tvSex.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
            }
        });
        sortLevel.setResultListener(new SortView.ResultListener() {
            @Override
            public void select(SortViewBean bean) {
                label_id = bean.getId();
                tvLevel.setText(bean.getName());
                page = 1;
                getList();
            }

            @Override
            public void gone() {
                tvLevel.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
            }
        });
    }

    /**
     * Every case opens or closes the tapped panel and hides the other three, so at most one panel
     * is shown after a header tap.
     */
    @OnClick({R.id.llCity, R.id.llSubject, R.id.llSex, R.id.llLevel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llCity:
                updateUI(sortCity, tvCity);
                sortSubject.setVisibility(View.GONE);
                sortSex.setVisibility(View.GONE);
                sortLevel.setVisibility(View.GONE);
                break;
            case R.id.llSubject:
                updateUI(sortSubject, tvSubject);
                sortCity.setVisibility(View.GONE);
                sortSex.setVisibility(View.GONE);
                sortLevel.setVisibility(View.GONE);
                break;
            case R.id.llSex:
                updateUI(sortSex, tvSex);
                sortCity.setVisibility(View.GONE);
                sortSubject.setVisibility(View.GONE);
                sortLevel.setVisibility(View.GONE);
                break;
            case R.id.llLevel:
                updateUI(sortLevel, tvLevel);
                sortCity.setVisibility(View.GONE);
                sortSex.setVisibility(View.GONE);
                sortSubject.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Resets all four header labels to the normal color and highlights the tapped one, then
     * toggles the panel; when the panel was open it closes and its label goes back to normal. For
     * example, tapping the city header twice shows sortCity with tvCity highlighted, then hides it
     * with tvCity back to color_333333.
     */
    private void updateUI(View v, TextView tv) {
        tvSubject.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        tvLevel.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        tvSex.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        tvCity.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_65A4F8));
        if (v.getVisibility() == View.VISIBLE) {
            v.setVisibility(View.GONE);
            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        } else {
            v.setVisibility(View.VISIBLE);
        }
    }

    // 列表
    ///////////////////////////////////////////////////////////////////////////
    @BindView(R.id.rvList)
    RecyclerView rvList;
    /**
     * Created in initRv and fed only by getList's success callback.
     */
    private StudentTeacherAdapter adapter;
    @BindView(R.id.sortCity)
    SelectCityView sortCity;
    @BindView(R.id.sortSubject)
    SortView sortSubject;
    @BindView(R.id.sortSex)
    SortView sortSex;
    @BindView(R.id.sortLevel)
    SortView sortLevel;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvSubject)
    TextView tvSubject;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvLevel)
    TextView tvLevel;


    private void initRv() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new StudentTeacherAdapter();
        rvList.setAdapter(adapter);
    }

    /**
     * 获取列表数据
     */
    private void getList() {
        // Captures the page this request was made for, so the callback can tell whether a refresh
        // or filter change happened while it was in flight.
        int asked = page;
        // Unlike the filter-data requests, no loading dialog is passed here; progress shows
        // through the refresh header and footer.
        HomeEngine.courseTeachList(page, cat_id, sex, label_id, city).compose(this.bindToLifecycle())
                .subscribe(new NetResponseObserver<List<TeacherInfoBean>>() {
                    @Override
                    public void success(List<TeacherInfoBean> result) {
                        // A next page asked for before a refresh or a new filter is of the
                        // old list.
                        if (asked > 1 && page == 1) {
                            return;
                        }
                        // Both indicators are ended whichever gesture started the request, since
                        // one callback handles refresh and load-more.
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        // page is read again here, so a reset that happened while the request was
                        // out makes this reply count as page 1.
                        if (page == 1) {
                            adapter.setNewData(result);
                            // Clears any earlier end-of-data state so load-more works again after
                            // a refresh or a new filter.
                            smartRefresh.setNoMoreData(false);
                            if (result == null) {
                                smartRefresh.finishRefreshWithNoMoreData();
                                return;
                            }
                            // Fewer than 10 results is taken as the last page; for example, 7
                            // teachers on page 1 show them all and disable load-more.
                            if (result.size() < 10)
                                smartRefresh.finishRefreshWithNoMoreData();
                        } else {
                            // Later pages are appended; for example, 10 results on page 2 keep
                            // load-more on, and 4 results on page 3 are appended and end it.
                            if (result != null)
                                adapter.addData(result);
                            if (result == null) {
                                smartRefresh.finishLoadMoreWithNoMoreData();
                                return;
                            }
                            if (result.size() < 10)
                                smartRefresh.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onFailure(String code, String otherMsg) {
                        super.onFailure(code, otherMsg);
                        // Stops both indicators so a failed request does not leave a spinner
                        // running.
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        // A failed next page is asked for again by the next load-more.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }
}
