/*
 * Binds PrePicActivity's pager and title bar from a root view by id and clears them again in
 * unbind. unbind throws if the bindings are already cleared.
 */
package com.garlaren.teacherlive.ui.student.activity.teacher;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.adapter.HackyViewPager;
import com.garlaren.teacherlive.view.TitleLayout;

public class PrePicActivity_ViewBinding implements Unbinder {
  private PrePicActivity target;

  /**
   * The root defaults to the activity window's decor view, where the required ids must be found.
   */
  public PrePicActivity_ViewBinding(PrePicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrePicActivity_ViewBinding(PrePicActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", HackyViewPager.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
  }

  @Override
  public void unbind() {
    PrePicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.titleLayout = null;
  }
}
