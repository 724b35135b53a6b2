/*
 * Binds StudentShellActivity's space, tvShell, rvList and smartRefresh fields by id, searching
 * either the window's decor view or a given root, and fails on any missing or mistyped view.
 * unbind nulls the fields and throws IllegalStateException if it is called a second time.
 */
package com.garlaren.teacherlive.ui.student.activity.user;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudentShellActivity_ViewBinding implements Unbinder {
  private StudentShellActivity target;

  /**
   * Searches from the decor view, so the activity's content view must be set before binding.
   */
  public StudentShellActivity_ViewBinding(StudentShellActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudentShellActivity_ViewBinding(StudentShellActivity target, View source) {
    this.target = target;

    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.tvShell = Utils.findRequiredViewAsType(source, R.id.tvShell, "field 'tvShell'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StudentShellActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.space = null;
    target.tvShell = null;
    target.rvList = null;
    target.smartRefresh = null;
  }
}
