/*
 * Connects StudentMyLessonListFragment to its layout. The constructor finds the rvList and
 * smartRefresh views by id in source and stores them in the fragment's fields, and unbind sets
 * them back to null. findRequiredViewAsType throws if a view is missing or has the wrong type, so
 * the layout must contain both ids.
 */
package com.garlaren.teacherlive.ui.student.fragment.lesson;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudentMyLessonListFragment_ViewBinding implements Unbinder {
  private StudentMyLessonListFragment target;

  public StudentMyLessonListFragment_ViewBinding(StudentMyLessonListFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StudentMyLessonListFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.smartRefresh = null;
  }
}
