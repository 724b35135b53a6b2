/*
 * Fills the fragment's list and refresh-layout fields by looking up each view by id under the
 * given root, and fails if a view is missing or of the wrong type. unbind clears both fields and
 * the stored target, so a second call throws.
 */
package com.garlaren.teacherlive.ui.student.fragment.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudentUserLessonFragment_ViewBinding implements Unbinder {
  private StudentUserLessonFragment target;

  public StudentUserLessonFragment_ViewBinding(StudentUserLessonFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StudentUserLessonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.smartRefresh = null;
  }
}
