/*
 * Binds StudentUserShopOrderActivity's title bar, tab strip and view pager to views found under a
 * root view, by default the activity window's decor view, and nulls all three on unbind.
 */
package com.garlaren.teacherlive.ui.student.activity.user;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.view.TitleLayout;

public class StudentUserShopOrderActivity_ViewBinding implements Unbinder {
  private StudentUserShopOrderActivity target;

  public StudentUserShopOrderActivity_ViewBinding(StudentUserShopOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudentUserShopOrderActivity_ViewBinding(StudentUserShopOrderActivity target, View source) {
    this.target = target;

    // The shared layout must contain titleLayout. A missing id or a wrong view type throws an
    // exception with the field name.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    target.tabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'tabSegment'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StudentUserShopOrderActivity target = this.target;
    // unbind may run only once; a second call throws because target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.tabSegment = null;
    target.viewPager = null;
  }
}
