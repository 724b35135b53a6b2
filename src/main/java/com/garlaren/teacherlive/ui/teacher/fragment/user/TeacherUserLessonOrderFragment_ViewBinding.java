/*
 * Binds the fragment's list and refresh-layout fields to the views with those ids in the inflated
 * layout. findRequiredViewAsType fails, naming the quoted field, if a view is missing or has the
 * wrong type. unbind nulls both fields and forgets the target, so calling it a second time throws.
 */
package com.garlaren.teacherlive.ui.teacher.fragment.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeacherUserLessonOrderFragment_ViewBinding implements Unbinder {
  private TeacherUserLessonOrderFragment target;

  public TeacherUserLessonOrderFragment_ViewBinding(TeacherUserLessonOrderFragment target,
      View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TeacherUserLessonOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.smartRefresh = null;
  }
}
