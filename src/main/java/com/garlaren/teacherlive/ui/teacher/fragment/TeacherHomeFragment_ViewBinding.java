/*
 * Binds the home fragment's tab strip and pager into its fields by id; unbind sets them to null
 * and throws if called a second time.
 */
package com.garlaren.teacherlive.ui.teacher.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garlaren.teacherlive.R;

public class TeacherHomeFragment_ViewBinding implements Unbinder {
    private TeacherHomeFragment target;

    /**
     * There is no window-based constructor: the caller passes the fragment's inflated root as
     * source, and a missing or mistyped view makes the lookup throw.
     */
    @UiThread
    public TeacherHomeFragment_ViewBinding(TeacherHomeFragment target, View source) {
        this.target = target;

        target.tabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'tabSegment'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TeacherHomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabSegment = null;
        target.viewPager = null;
    }
}
