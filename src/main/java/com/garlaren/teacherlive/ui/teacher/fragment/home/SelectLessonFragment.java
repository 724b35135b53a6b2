/*
 * Loads the course categories and builds one tab per category, each backed by a
 * SelectLessonListFragment for that category's id. getCatList shows a loading dialog while the
 * request runs. On success it fills the title array and the fragment list in the same loop, so tab
 * i and page i always refer to the same category, and then attaches the pager to the tab strip. A
 * page-change listener sets the selected tab's title to size 14 and every other title to 12.
 */
package com.garlaren.teacherlive.ui.teacher.fragment.home;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.adapter.MyPagerAdapter;
import com.garlaren.teacherlive.base.BaseFragment;
import com.garlaren.teacherlive.bean.CatBean;
import com.garlaren.teacherlive.bean.teacher.TeacherListResult;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.TeacherEngine;
import com.garlaren.teacherlive.view.dialog.CommonLoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 选课
 */

public class SelectLessonFragment extends BaseFragment {
    @BindView(R.id.tabSegment)
    SlidingTabLayout tabSegment;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Holds the pages handed to MyPagerAdapter, in the same order as the catTitle entries built
     * alongside them.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_select_lesson;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        getCatList();
    }

    private void getCatList(){
        TeacherEngine.getCourseCat().compose(bindToLifecycle()).subscribe(new NetResponseObserver<TeacherListResult<CatBean>>(new CommonLoadingDialog(getContext())) {
            @Override
            public void success(TeacherListResult<CatBean> result) {
                // With no result or no category, the pager stays without an adapter and no tabs are
                // built.
                if (result == null || result.getList().isEmpty()) return;

                List<CatBean> list = result.getList();

                String[] catTitle = new String[list.size()];

                for (int i =0; i < list.size(); i++){
                    CatBean catBean = list.get(i);
                    catTitle[i] = catBean.getCat_name();
                    fragmentList.add(SelectLessonListFragment.newInstance(catBean.getCat_id()));
                }

                viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), fragmentList));
                tabSegment.setViewPager(viewPager, catTitle);
                tabSegment.setCurrentTab(0);
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        TextView title = null;
                        // Every page change walks through all the titles. For example, with 3 tabs
                        // and position 1, the sizes become 12, 14, 12.
                        for (int i = 0; i < catTitle.length; i++){
                            title = tabSegment.getTitleView(i);
                            if (position == i){
                                title.setTextSize(14);
                            }else{
                                title.setTextSize(12);
                            }
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                // The listener is added only after the first tab is shown, so tab 0 gets its
                // selected size directly here.
                tabSegment.getTitleView(0).setTextSize(14);
            }
        });
    }
}
