/*
 * Shows product orders in five tabs: all, awaiting payment, awaiting shipment, awaiting receipt
 * and completed. It reuses the lesson-order layout and sets its own title on the title bar. Unlike
 * the lesson screens, each StudentUserShopOrderFragment gets a numeric type instead of its label.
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
import com.garlaren.teacherlive.ui.student.fragment.user.StudentUserShopOrderFragment;
import com.garlaren.teacherlive.view.TitleLayout;

import java.util.ArrayList;

/**
 * @describe 商品订单
 */
public class StudentUserShopOrderActivity extends BaseActivity {
    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.tabSegment)
    SlidingTabLayout tabSegment;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private final static String[] tagArray = {"全部", "待付款", "待发货", "待收货", "已完成"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_user_lesson_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        titleLayout.setTitle("商品订单");
        initTab();
    }

    private void initTab() {
        // Pre-increment gives types 1 to 5 in tab order: 1 for all, 2 for awaiting payment, and so
        // on through 5 for completed.
        int type = 0;
        for (String s : tagArray) {
            StudentUserShopOrderFragment fragment = StudentUserShopOrderFragment.newInstance(++type);
            fragmentList.add(fragment);
        }
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragmentList));
        tabSegment.setViewPager(viewPager, tagArray);
        tabSegment.setCurrentTab(0);
    }
}
