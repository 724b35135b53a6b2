/*
 * Shows lesson orders in three tabs: all, awaiting class and completed. One
 * StudentUserLessonOrderFragment is created per label, with the label text as its argument. The
 * fragments are placed in a view pager linked to the tab strip, starting on the first tab.
 */
package com.garlaren.teacherlive.ui.student.activity.user;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.adapter.MyPagerAdapter;
import com.garlaren.teacherlive.base.BaseActivity;
import com.garlaren.teacherlive.ui.student.fragment.user.StudentUserLessonOrderFragment;

import java.util.ArrayList;

/**
 * @describe 课程订单
 */
public class StudentUserLessonOrderActivity extends BaseActivity {
    @BindView(R.id.tabSegment)
    SlidingTabLayout tabSegment;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Index i here must match page i in fragmentList, since the tab strip takes its titles from
     * this array and its pages from the adapter.
     */
    private final static String[] tagArray = {"全部", "待上课", "已完成"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_user_lesson_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initTab();
    }

    private void initTab() {
        for (String s : tagArray) {
            StudentUserLessonOrderFragment fragment = StudentUserLessonOrderFragment.newInstance(s);
            fragmentList.add(fragment);
        }
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragmentList));
        tabSegment.setViewPager(viewPager, tagArray);
        tabSegment.setCurrentTab(0);
    }
}
