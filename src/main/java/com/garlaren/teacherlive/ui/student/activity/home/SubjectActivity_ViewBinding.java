/*
 * Binds SubjectActivity's tab layout, title bar and view pager fields to the views with matching
 * ids, and clears them on unbind. The one-argument constructor searches the activity window's
 * decor view. findRequiredViewAsType throws, naming the field, if a view is missing or has another
 * type.
 */
package com.garlaren.teacherlive.ui.student.activity.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.view.TitleLayout;

public class SubjectActivity_ViewBinding implements Unbinder {
    private SubjectActivity target;

    public SubjectActivity_ViewBinding(SubjectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SubjectActivity_ViewBinding(SubjectActivity target, View source) {
        this.target = target;

        target.tabSegment = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabSegment'", SlidingTabLayout.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        SubjectActivity target = this.target;
        // target is set to null before the fields are cleared, so a second unbind throws instead
        // of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabSegment = null;
        target.titleLayout = null;
        target.viewPager = null;
    }
}
