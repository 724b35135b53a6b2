/*
 * Hosts two tabs, one TeacherUserLessonOrderFragment per label in tagArray, in a ViewPager that is
 * driven by a SlidingTabLayout. Each fragment receives its tab label as its argument, and the
 * first tab is selected at start.
 */
package com.garlaren.teacherlive.ui.teacher.activity.user;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.adapter.MyPagerAdapter;
import com.garlaren.teacherlive.base.BaseActivity;
import com.garlaren.teacherlive.ui.teacher.fragment.user.TeacherUserLessonOrderFragment;

import java.util.ArrayList;

public class TeacherLessonOrderActivity extends BaseActivity {
    /**
     * The order sets both the tab position and the label each fragment receives. Index 0 is the
     * tab shown first.
     */
    private static final String[] tagArray = {"待上课", "已结束"};
    @BindView(R.id.tabSegment)
    SlidingTabLayout tabSegment;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Filled once in initTab. Calling initTab again would append a second set of fragments.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        initTab();
    }

    private void initTab() {
        for (String s : tagArray) {
            fragmentList.add(TeacherUserLessonOrderFragment.newInstance(s));
        }
        // Fragments are created before the adapter is set, so the pager has all its pages when the
        // tab strip is attached.
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragmentList));
        // The explicit titles come from tagArray, and their count must match the adapter's page
        // count. The tab layout throws otherwise.
        tabSegment.setViewPager(viewPager, tagArray);
        tabSegment.setCurrentTab(0);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_lesson_order;
    }
}
