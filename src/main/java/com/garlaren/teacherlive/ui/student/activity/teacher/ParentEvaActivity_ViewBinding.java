/*
 * Looks up ParentEvaActivity's rating bar, list and refresh layout by id under a root view and
 * assigns them to its fields. unbind nulls them and refuses to run twice.
 */
package com.garlaren.teacherlive.ui.student.activity.teacher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.willy.ratingbar.ScaleRatingBar;

public class ParentEvaActivity_ViewBinding implements Unbinder {
  private ParentEvaActivity target;

  /**
   * The root defaults to the window's decor view.
   */
  public ParentEvaActivity_ViewBinding(ParentEvaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ParentEvaActivity_ViewBinding(ParentEvaActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view is missing or of another type, so the layout and
    // the field types must agree.
    target.rbEva = Utils.findRequiredViewAsType(source, R.id.rbEva, "field 'rbEva'", ScaleRatingBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ParentEvaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbEva = null;
    target.rvList = null;
    target.smartRefresh = null;
  }
}
