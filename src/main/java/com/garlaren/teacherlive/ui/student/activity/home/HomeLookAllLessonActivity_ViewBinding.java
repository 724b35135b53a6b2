/*
 * Connects HomeLookAllLessonActivity's two ButterKnife fields to views found under a source view,
 * and clears them again in unbind. The one-argument constructor uses the activity window's decor
 * view as that source.
 */
package com.garlaren.teacherlive.ui.student.activity.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 查看所有课程
 */
public class HomeLookAllLessonActivity_ViewBinding implements Unbinder {
  private HomeLookAllLessonActivity target;

  public HomeLookAllLessonActivity_ViewBinding(HomeLookAllLessonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeLookAllLessonActivity_ViewBinding(HomeLookAllLessonActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another class, and it
    // names the field in that message.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeLookAllLessonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind throw rather than touch the activity
    // again.
    this.target = null;

    target.rvList = null;
    target.smartRefresh = null;
  }
}
