/*
 * Binds StudentUserLessonActivity's tab strip and view pager to views found under a root view, by
 * default the activity window's decor view, and clears both on unbind.
 */
package com.garlaren.teacherlive.ui.student.activity.user;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garlaren.teacherlive.R;

public class StudentUserLessonActivity_ViewBinding implements Unbinder {
  private StudentUserLessonActivity target;

  public StudentUserLessonActivity_ViewBinding(StudentUserLessonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudentUserLessonActivity_ViewBinding(StudentUserLessonActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type raises an exception naming the field.
    target.tabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'tabSegment'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StudentUserLessonActivity target = this.target;
    // Calling unbind a second time throws, because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabSegment = null;
    target.viewPager = null;
  }
}
