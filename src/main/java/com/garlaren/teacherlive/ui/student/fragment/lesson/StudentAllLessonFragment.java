/*
 * Builds one tab for each course category. init requests the categories while a loading dialog is
 * shown. On success, initTab creates a StudentAllLessonListFragment for each category id and
 * collects the category names as tab titles. It hands both to the ViewPager and the
 * SlidingTabLayout and selects the first tab. The pages are held by this fragment's child fragment
 * manager.
 */
package com.garlaren.teacherlive.ui.student.fragment.lesson;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.adapter.MyPagerAdapter;
import com.garlaren.teacherlive.base.BaseFragment;
import com.garlaren.teacherlive.bean.CourseCatBean;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.CommonEngine;
import com.garlaren.teacherlive.view.dialog.CommonLoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class StudentAllLessonFragment extends BaseFragment {

    /**
     * Filled only in initTab: position i holds the list for the category whose name is arr[i].
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    @BindView(R.id.tabSegment)
    SlidingTabLayout tabSegment;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    public static StudentAllLessonFragment newInstance() {
        return new StudentAllLessonFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_student_all_lesson;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        getCourseList();
    }

    private void getCourseList() {
        CommonEngine.courseCat()
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<List<CourseCatBean>>(new CommonLoadingDialog(getContext())) {
                    @Override
                    public void success(List<CourseCatBean> data) {
                        initTab(data);
                    }
                });
    }

    private void initTab(List<CourseCatBean> data) {
        // With a null response no adapter is set, so the pager stays empty.
        if (data == null) {
            return;
        }
        String[] arr = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            CourseCatBean bean = data.get(i);
            arr[i] = bean.getCat_name();
            StudentAllLessonListFragment fragment = StudentAllLessonListFragment.newInstance(bean.getCat_id());
            fragmentList.add(fragment);
        }
        viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), fragmentList));
        // The titles array needs one entry per fragment, in the same order; the single loop above
        // fills both together.
        tabSegment.setViewPager(viewPager, arr);
        tabSegment.setCurrentTab(0);
    }
}
