/*
 * Connects StudentUserAddressActivity's list, pull-to-refresh container and add-address button
 * fields to views looked up under a root view, and nulls them again on unbind. The one-argument
 * constructor searches the activity window's decor view; the two-argument one accepts any root
 * view.
 */
package com.garlaren.teacherlive.ui.student.activity.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.view.BottomButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudentUserAddressActivity_ViewBinding implements Unbinder {
  private StudentUserAddressActivity target;

  public StudentUserAddressActivity_ViewBinding(StudentUserAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudentUserAddressActivity_ViewBinding(StudentUserAddressActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view is of
    // another type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.btnAddAddress = Utils.findRequiredViewAsType(source, R.id.btnAddAddress, "field 'btnAddAddress'", BottomButton.class);
  }

  @Override
  public void unbind() {
    StudentUserAddressActivity target = this.target;
    // A second unbind call is rejected, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.smartRefresh = null;
    target.btnAddAddress = null;
  }
}
