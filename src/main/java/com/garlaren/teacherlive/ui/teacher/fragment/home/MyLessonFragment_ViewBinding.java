/*
 * Binds MyLessonFragment's list and refresh views from the inflated layout and clears them again
 * on unbind. The constructor looks up each view by id and casts it, and it fails if a view is
 * missing or has the wrong type. unbind works only once: a second call throws because target has
 * already been set to null.
 */
package com.garlaren.teacherlive.ui.teacher.fragment.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyLessonFragment_ViewBinding implements Unbinder {
  private MyLessonFragment target;

  @UiThread
  public MyLessonFragment_ViewBinding(MyLessonFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLessonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.smartRefresh = null;
  }
}
