/*
 * Connects MyStudentActivity's search box, list and refresh-layout fields to the views with
 * matching ids, and nulls them again on unbind. Views are found under the activity window's decor
 * view, or under a given root view when the two-argument constructor is used. The list field
 * rvStudent is filled from the view whose id is rvList.
 */
package com.garlaren.teacherlive.ui.teacher.activity.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyStudentActivity_ViewBinding implements Unbinder {
  private MyStudentActivity target;

  @UiThread
  public MyStudentActivity_ViewBinding(MyStudentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyStudentActivity_ViewBinding(MyStudentActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", AppCompatEditText.class);
    // The field name and the view id differ, so renaming the rvList id in the layout breaks this
    // lookup, not the field.
    target.rvStudent = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvStudent'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStudentActivity target = this.target;
    // unbind works only once; after the first call target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rvStudent = null;
    target.smartRefresh = null;
  }
}
