/*
 * Binds the list and the refresh layout of HistoryLessonFragment by id in the constructor,
 * throwing if either is absent or has another type, and clears both in unbind. unbind nulls target
 * first, so a second call throws IllegalStateException.
 */
package com.garlaren.teacherlive.ui.teacher.fragment.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HistoryLessonFragment_ViewBinding implements Unbinder {
  private HistoryLessonFragment target;

  public HistoryLessonFragment_ViewBinding(HistoryLessonFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HistoryLessonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.smartRefresh = null;
  }
}
