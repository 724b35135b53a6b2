/*
 * Connects a TeacherLessonOrderActivity to its tab strip and view pager. A constructor looks up
 * both views in a root view and stores them in the activity's fields, and unbind sets them back to
 * null. The first unbind clears the stored target, so a second call throws.
 */
package com.garlaren.teacherlive.ui.teacher.activity.user;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garlaren.teacherlive.R;

public class TeacherLessonOrderActivity_ViewBinding implements Unbinder {

    private TeacherLessonOrderActivity target;

    /**
     * Uses the window's decor view as the root, so the activity's layout must already be set when
     * this runs.
     */
    public TeacherLessonOrderActivity_ViewBinding(TeacherLessonOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TeacherLessonOrderActivity_ViewBinding(TeacherLessonOrderActivity target, View source) {
        this.target = target;

        // Throws if an id is missing from the root or its view has another type, so a layout
        // change that drops or retypes either view fails here.
        target.tabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'tabSegment'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        TeacherLessonOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabSegment = null;
        target.viewPager = null;
    }
}
