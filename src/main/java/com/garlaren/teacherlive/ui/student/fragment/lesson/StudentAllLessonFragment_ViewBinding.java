/*
 * Connects StudentAllLessonFragment to its layout. The constructor finds the tabSegment and
 * viewPager views by id in source and stores them in the fragment's fields, and unbind sets them
 * back to null. findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.garlaren.teacherlive.ui.student.fragment.lesson;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garlaren.teacherlive.R;

public class StudentAllLessonFragment_ViewBinding implements Unbinder {
  private StudentAllLessonFragment target;

  public StudentAllLessonFragment_ViewBinding(StudentAllLessonFragment target, View source) {
    this.target = target;

    target.tabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'tabSegment'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StudentAllLessonFragment target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabSegment = null;
    target.viewPager = null;
  }
}
