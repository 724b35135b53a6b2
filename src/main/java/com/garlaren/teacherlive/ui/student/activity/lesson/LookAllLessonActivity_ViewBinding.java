/*
 * Connects LookAllLessonActivity's two list fields to their layout ids and clears them again on
 * unbind. The one-argument constructor searches the activity's whole window. A missing view, or
 * one of the wrong type, fails at bind time instead of later.
 */
package com.garlaren.teacherlive.ui.student.activity.lesson;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LookAllLessonActivity_ViewBinding implements Unbinder {
  private LookAllLessonActivity target;

  @UiThread
  public LookAllLessonActivity_ViewBinding(LookAllLessonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookAllLessonActivity_ViewBinding(LookAllLessonActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookAllLessonActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.smartRefresh = null;
  }
}
