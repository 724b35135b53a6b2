/*
 * Shows the student's lessons in three swipeable tabs, labelled upcoming, in progress and ended.
 * initTab builds one StudentUserLessonFragment per label and passes it the label text itself. The
 * fragments go into a pager, and the tab strip is linked to it so tab and page stay in step.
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
import com.garlaren.teacherlive.ui.student.fragment.user.StudentUserLessonFragment;

import java.util.ArrayList;

/**
 * @describe 我的课程
 */
public class StudentUserLessonActivity extends BaseActivity {
    @BindView(R.id.tabSegment)
    SlidingTabLayout tabSegment;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Order matters here: index i of this array titles page i of fragmentList.
     */
    private final static String[] tagArray = {"即将开始", "进行中", "已结束"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_user_lesson;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initTab();
    }

    private void initTab() {
        for (String s : tagArray) {
            StudentUserLessonFragment fragment = StudentUserLessonFragment.newInstance(s);
            fragmentList.add(fragment);
        }
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragmentList));
        tabSegment.setViewPager(viewPager, tagArray);
        // The screen opens on the first tab, upcoming.
        tabSegment.setCurrentTab(0);
    }
}
