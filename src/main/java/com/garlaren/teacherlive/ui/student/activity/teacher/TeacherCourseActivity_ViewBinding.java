/*
 * Finds TeacherCourseActivity's list and refresh layout by id under a root view and stores them in
 * its fields; unbind nulls them and throws if run twice.
 */
package com.garlaren.teacherlive.ui.student.activity.teacher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeacherCourseActivity_ViewBinding implements Unbinder {
  private TeacherCourseActivity target;

  /**
   * Uses the window's decor view when no root is given.
   */
  public TeacherCourseActivity_ViewBinding(TeacherCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeacherCourseActivity_ViewBinding(TeacherCourseActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has another type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TeacherCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.smartRefresh = null;
  }
}
