/*
 * Shows one tab and one SubjectListFragment page for each category in the launching intent, opens
 * on the tab at the intent's position, and enlarges the selected tab's title. init reads the
 * "list" and "pos" extras before initTab builds the pages, so initTab works on the list from the
 * intent. Titles and fragments are filled in the same loop, so tab i always matches page i. The
 * title bar's right icon opens SubjectSearchActivity and ignores clicks that ViewClickUtils
 * reports as fast.
 */
package com.garlaren.teacherlive.ui.student.activity.home;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.adapter.MyPagerAdapter;
import com.garlaren.teacherlive.base.BaseActivity;
import com.garlaren.teacherlive.bean.CatBean;
import com.garlaren.teacherlive.ui.student.fragment.home.SubjectListFragment;
import com.garlaren.teacherlive.utils.ViewClickUtils;
import com.garlaren.teacherlive.view.TitleLayout;

import java.util.ArrayList;

public class SubjectActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabSegment;
    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private int current;
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private ArrayList<CatBean> catBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subject;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        titleLayout.setRightIv(R.mipmap.icon_subject_search, view -> {
            if (!ViewClickUtils.isFastClick()) {
                ActivityUtils.startActivity(SubjectSearchActivity.class);
            }
        });
        // The launching intent must carry this list, because initTab calls size() on catBeans
        // without a null check; the extra replaces the empty list created with the field.
        catBeans = getIntent().getParcelableArrayListExtra("list");

        current = getIntent().getIntExtra("pos", 0);
        initTab();
    }

    private void initTab() {
        String[] titles = new String[catBeans.size()];
        for (int i = 0; i < catBeans.size(); i++) {
            CatBean catBean = catBeans.get(i);
            titles[i] = catBean.getCat_name();
            fragmentList.add(SubjectListFragment.newInstance(catBean.getCat_id()));
        }
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragmentList));
        tabSegment.setViewPager(viewPager, titles);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every title is reset on each selection so only the selected one stays at 16:
                // moving from page 0 to page 2 sets tab 0 back to 14 and tab 2 to 16.
                for (int i = 0; i < catBeans.size(); i++) {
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
        tabSegment.setCurrentTab(current);
        tabSegment.getTitleView(current).setTextSize(16);
    }
}
