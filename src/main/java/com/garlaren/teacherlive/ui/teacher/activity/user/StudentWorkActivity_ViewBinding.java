/*
 * Assigns StudentWorkActivity's rvList and smartRefresh from its layout and clears them on unbind.
 * The one-argument constructor searches the whole window decor view. unbind may be called once per
 * instance, and a second call throws IllegalStateException.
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

public class StudentWorkActivity_ViewBinding implements Unbinder {
  private StudentWorkActivity target;

  @UiThread
  public StudentWorkActivity_ViewBinding(StudentWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentWorkActivity_ViewBinding(StudentWorkActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a mismatched layout fails when binding runs.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentWorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the null check above.
    this.target = null;

    target.rvList = null;
    target.smartRefresh = null;
  }
}
