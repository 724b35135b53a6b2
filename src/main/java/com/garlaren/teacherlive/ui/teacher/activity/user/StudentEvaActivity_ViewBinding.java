/*
 * Connects StudentEvaActivity's rating bar, list and refresh-layout fields to the views with
 * matching ids, and nulls them again on unbind. Views are found under the activity window's decor
 * view, or under a given root view when the two-argument constructor is used.
 */
package com.garlaren.teacherlive.ui.teacher.activity.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.willy.ratingbar.ScaleRatingBar;

public class StudentEvaActivity_ViewBinding implements Unbinder {
  private StudentEvaActivity target;

  @UiThread
  public StudentEvaActivity_ViewBinding(StudentEvaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentEvaActivity_ViewBinding(StudentEvaActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is of another type, naming
    // the field in the message.
    target.rbEva = Utils.findRequiredViewAsType(source, R.id.rbEva, "field 'rbEva'", ScaleRatingBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentEvaActivity target = this.target;
    // unbind works only once; after the first call target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbEva = null;
    target.rvList = null;
    target.smartRefresh = null;
  }
}
