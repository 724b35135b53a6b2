/*
 * Binds StudentUserInfoActivity's avatar image, its city, school and age labels, and its name
 * input to views found under a root view. Clicks on the five rows and buttons are routed to its
 * onViewClicked. The binder keeps its own references to the clicked views, so unbind can detach
 * their listeners and drop the fields.
 */
package com.garlaren.teacherlive.ui.student.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class StudentUserInfoActivity_ViewBinding implements Unbinder {
  private StudentUserInfoActivity target;

  /**
   * The five clickable views are held only so that unbind can remove their listeners.
   */
  private View llUserHeadView;

  private View llCityView;

  private View llSchoolView;

  private View llAgeView;

  private View btnCommitView;

  public StudentUserInfoActivity_ViewBinding(StudentUserInfoActivity target) {
    // Searches the activity's whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public StudentUserInfoActivity_ViewBinding(final StudentUserInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view before it is stored in its own field.
    View view;
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.ivUserHead, "field 'ivUserHead'", QMUIRadiusImageView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tvSchool, "field 'tvSchool'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.llUserHead, "method 'onViewClicked'");
    llUserHeadView = view;
    // The debouncing listener drops extra clicks that arrive before the last one has been
    // dispatched. All five views share onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCity, "method 'onViewClicked'");
    llCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSchool, "method 'onViewClicked'");
    llSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAge, "method 'onViewClicked'");
    llAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCommit, "method 'onViewClicked'");
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudentUserInfoActivity target = this.target;
    // Unbinding twice throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserHead = null;
    target.tvCity = null;
    target.tvSchool = null;
    target.tvAge = null;
    target.etName = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the activity.
    llUserHeadView.setOnClickListener(null);
    llUserHeadView = null;
    llCityView.setOnClickListener(null);
    llCityView = null;
    llSchoolView.setOnClickListener(null);
    llSchoolView = null;
    llAgeView.setOnClickListener(null);
    llAgeView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
