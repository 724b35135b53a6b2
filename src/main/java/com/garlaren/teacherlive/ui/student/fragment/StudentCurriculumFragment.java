/*
 * Student course screen with two tabs, each a child fragment in a ViewPager. init first sizes a
 * Space to the status bar height, so the content starts below the bar, and then builds the pager
 * and the tab strip. A page-change listener sets the selected tab title to size 16 and the others
 * to 14. The first tab is selected and enlarged by hand once setup is done.
 */
package com.garlaren.teacherlive.ui.student.fragment;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.adapter.MyPagerAdapter;
import com.garlaren.teacherlive.base.BaseFragment;
import com.garlaren.teacherlive.ui.student.fragment.lesson.StudentAllLessonFragment;
import com.garlaren.teacherlive.ui.student.fragment.lesson.StudentMyLessonFragment;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;

/*
    课程
 */
public class StudentCurriculumFragment extends BaseFragment {
    @BindView(R.id.tabSegment)
    SlidingTabLayout tabSegment;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.space)
    Space space;

    /**
     * Order must match tagArray: index 0 is the my-lessons page and index 1 is the all-lessons
     * page.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles, passed to setViewPager; their count also bounds the resize loop.
     */
    private static final String[] tagArray = {"我的课程", "全部课程"};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_student_curriculum;
    }

    @Override
    protected void init(Bundle bundle) {
        int statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(getContext());
        // Full width, with a height of exactly the status bar height in pixels.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        space.setLayoutParams(param);

        initTab();
    }

    private void initTab() {
        //初始化tab页
        fragmentList.add(StudentMyLessonFragment.newInstance());
        fragmentList.add(StudentAllLessonFragment.newInstance());

        // The child fragment manager is used because the pages live inside this fragment.
        viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), fragmentList));
        tabSegment.setViewPager(viewPager, tagArray);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Loops over tagArray's length, so the number of titles must equal the number of
                // pages, or getTitleView gets an index with no tab behind it.
                for (int i = 0; i < tagArray.length; i++) {
                    if (i == position) {
                        tabSegment.getTitleView(i).setTextSize(16);
                    } else {
                        tabSegment.getTitleView(i).setTextSize(14);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tab 0 is selected, and its title is enlarged directly here, so the starting state
        // matches what onPageSelected would produce.
        tabSegment.setCurrentTab(0);
        tabSegment.getTitleView(0).setTextSize(16);
    }
}
