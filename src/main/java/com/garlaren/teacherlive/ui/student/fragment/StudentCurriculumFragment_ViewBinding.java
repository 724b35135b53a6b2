/*
 * Binds StudentCurriculumFragment's tab strip, pager and status bar spacer from the given root
 * view, and clears them on unbind. Only the constructor taking a root view is available, since a
 * fragment has no window of its own.
 */
package com.garlaren.teacherlive.ui.student.fragment;

import android.view.View;
import android.widget.Space;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garlaren.teacherlive.R;

public class StudentCurriculumFragment_ViewBinding implements Unbinder {
  private StudentCurriculumFragment target;

  @UiThread
  public StudentCurriculumFragment_ViewBinding(StudentCurriculumFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not of the
    // requested class.
    target.tabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'tabSegment'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentCurriculumFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabSegment = null;
    target.viewPager = null;
    target.space = null;
  }
}
