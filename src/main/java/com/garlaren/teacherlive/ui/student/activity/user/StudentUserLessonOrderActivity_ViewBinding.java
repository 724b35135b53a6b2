/*
 * Binds StudentUserLessonOrderActivity's tab strip and view pager to views under a root view,
 * defaulting to the activity window's decor view, and clears both when unbound.
 */
package com.garlaren.teacherlive.ui.student.activity.user;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garlaren.teacherlive.R;

public class StudentUserLessonOrderActivity_ViewBinding implements Unbinder {
  private StudentUserLessonOrderActivity target;

  public StudentUserLessonOrderActivity_ViewBinding(StudentUserLessonOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudentUserLessonOrderActivity_ViewBinding(StudentUserLessonOrderActivity target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view type differs.
    target.tabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'tabSegment'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StudentUserLessonOrderActivity target = this.target;
    // A repeated unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabSegment = null;
    target.viewPager = null;
  }
}
