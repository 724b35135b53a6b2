/*
 * Full-screen image browser: the "images" extra supplies the image sources, and each entry becomes
 * one swipeable PhotoView page loaded with Glide. Whenever a page is selected, the title is
 * rewritten as position over total.
 */
package com.garlaren.teacherlive.ui.student.activity.teacher;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.adapter.HackyViewPager;
import com.garlaren.teacherlive.base.BaseActivity;
import com.garlaren.teacherlive.view.TitleLayout;

import java.util.ArrayList;

public class PrePicActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pre_pic;
    }

    @BindView(R.id.viewPager)
    HackyViewPager viewPager;
    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Declared final so that the page listener can read the list for the counter.
        final ArrayList<String> images = getIntent().getStringArrayListExtra("images");
        SamplePagerAdapter adapter = new SamplePagerAdapter(images);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (null != images) {
                    // Positions are zero-based, so the second of 5 images shows "2/5".
                    titleLayout.setTitle((position + 1) + "/" + images.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public boolean isStatusBarLightMode() {
        return false;
    }

    /**
     * Keeps no view cache: instantiateItem builds each page view, destroyItem discards it, and the
     * view itself serves as the page key.
     */
    private static class SamplePagerAdapter extends PagerAdapter {

        private ArrayList<String> images;

        SamplePagerAdapter(ArrayList<String> images) {
            this.images = images;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // A new PhotoView for each page gives each image its own zoom state; Glide loads the
            // entry at this position into it.
            PhotoView photoView = new PhotoView(container.getContext());
            Glide.with(container.getContext())
                    .load(images.get(position))
                    .into(photoView);

            // Now just add PhotoView to ViewPager and return it
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem returned, which ViewPager hands back as
            // object.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // An identity check works because instantiateItem returns the page view itself as its
            // key.
            return view == object;
        }

    }

}
