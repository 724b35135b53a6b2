/*
 * Binds SelectLessonFragment's tab strip and pager from the inflated layout and clears them again
 * on unbind. The constructor looks up each view by id and casts it, and it fails if a view is
 * missing or has the wrong type. unbind works only once: a second call throws because target has
 * already been set to null.
 */
package com.garlaren.teacherlive.ui.teacher.fragment.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garlaren.teacherlive.R;

public class SelectLessonFragment_ViewBinding implements Unbinder {
  private SelectLessonFragment target;

  @UiThread
  public SelectLessonFragment_ViewBinding(SelectLessonFragment target, View source) {
    this.target = target;

    target.tabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'tabSegment'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLessonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabSegment = null;
    target.viewPager = null;
  }
}
