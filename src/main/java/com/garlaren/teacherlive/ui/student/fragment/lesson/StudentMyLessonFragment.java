/*
 * Shows three fixed tabs, one StudentMyLessonListFragment for each label in tagArray, in a
 * ViewPager driven by a SlidingTabLayout, and selects the first. Each child gets its label as its
 * argument.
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

import java.util.ArrayList;

public class StudentMyLessonFragment extends BaseFragment {
    /**
     * The labels also act as the child's type key. They must match the switch cases in
     * StudentMyLessonListFragment exactly, or that child's list type stays null.
     */
    private static final String[] tagArray = {"即将开始", "进行中", "已结束"};
    @BindView(R.id.tabSegment)
    SlidingTabLayout tabSegment;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    public static StudentMyLessonFragment newInstance() {
        return new StudentMyLessonFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_student_my_lesson;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initTab();
    }

    private void initTab() {
        for (String str : tagArray) {
            StudentMyLessonListFragment fragment = StudentMyLessonListFragment.newInstance(str);
            fragmentList.add(fragment);
        }
        viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), fragmentList));
        // The same array gives the tab titles, so each title lines up with the child built from
        // it.
        tabSegment.setViewPager(viewPager, tagArray);
        tabSegment.setCurrentTab(0);
    }
}
