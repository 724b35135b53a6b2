/*
 * Connects RecommendTeacherActivity's RecyclerView and SmartRefreshLayout fields to views under a
 * source view, and nulls them in unbind. Without a source view, the activity window's decor view
 * is searched.
 */
package com.garlaren.teacherlive.ui.student.activity.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecommendTeacherActivity_ViewBinding implements Unbinder {
  private RecommendTeacherActivity target;

  public RecommendTeacherActivity_ViewBinding(RecommendTeacherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecommendTeacherActivity_ViewBinding(RecommendTeacherActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this lookup fail, with the field name in the
    // message.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RecommendTeacherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so any later unbind throws above.
    this.target = null;

    target.rvList = null;
    target.smartRefresh = null;
  }
}
