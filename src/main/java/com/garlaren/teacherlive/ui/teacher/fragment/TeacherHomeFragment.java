/*
 * Home tab for teachers: a ViewPager of five lesson fragments with a SlidingTabLayout above it,
 * where the selected tab's title is drawn larger. init fills fragmentList, hands it to the pager
 * adapter and links the tabs using tagArray. It then enlarges the first title by hand, because the
 * page listener is added after tab 0 is already selected.
 */
package com.garlaren.teacherlive.ui.teacher.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.adapter.MyPagerAdapter;
import com.garlaren.teacherlive.base.BaseFragment;
import com.garlaren.teacherlive.ui.teacher.fragment.home.HistoryLessonFragment;
import com.garlaren.teacherlive.ui.teacher.fragment.home.LessonFormFragment;
import com.garlaren.teacherlive.ui.teacher.fragment.home.MyLessonFragment;
import com.garlaren.teacherlive.ui.teacher.fragment.home.SelectLessonFragment;
import com.garlaren.teacherlive.ui.teacher.fragment.home.TodayLessonFragment;

import java.util.ArrayList;

public class TeacherHomeFragment extends BaseFragment {

    @BindView(R.id.tabSegment)
    SlidingTabLayout tabSegment;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Titles by position: entry i labels fragmentList entry i, and onPageSelected loops over this
     * array's length, so both must keep the same length and order.
     */
    private static final String[] tagArray = {
            "今日课程",
            "历史课程",
            "课程表",
            "我的课程",
            "选课"
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_home;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        fragmentList.add(new TodayLessonFragment());
        fragmentList.add(new HistoryLessonFragment());
        fragmentList.add(new LessonFormFragment());
        fragmentList.add(new MyLessonFragment());
        fragmentList.add(new SelectLessonFragment());

        // The child fragment manager keeps the page fragments inside this fragment's lifecycle.
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(pagerAdapter);
        tabSegment.setViewPager(viewPager, tagArray);
        tabSegment.setCurrentTab(0);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // For example, selecting position 2 sets title 2 to 15 and titles 0, 1, 3 and 4 to
                // 13.
                for(int i = 0; i < tagArray.length; i++){
                    TextView titleView = tabSegment.getTitleView(i);

                    if (position == i) {
                        titleView.setTextSize(15f);
                    } else {
                        titleView.setTextSize(13f);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Without this, the first title would stay at its default size until the user changes
        // page.
        TextView titleView = tabSegment.getTitleView(0);
        titleView.setTextSize(15f);
    }

}
