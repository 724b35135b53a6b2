/*
 * Connects a BecomeTeacherActivity to its layout. The constructor finds ten display and input
 * views and stores them in the activity's fields. It then gives nine tappable views a debouncing
 * listener that forwards the tapped view to the activity's single onViewClicked handler. Those
 * nine views are also kept here so unbind can detach them. Binding needs the layout to be set
 * already, and unbind works only once, leaving the activity's view fields null.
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

public class BecomeTeacherActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private BecomeTeacherActivity target;

  /**
   * Clickable views are remembered here only so unbind can remove their listeners; the activity
   * itself has no field for them.
   */
  private View llUserHeadView;

  private View llCityView;

  private View llAgeView;

  private View llMechanismView;

  private View llTEFLView;

  private View llECView;

  private View llTitleView;

  private View llCatView;

  private View btnCommitView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups below throw.
   */
  public BecomeTeacherActivity_ViewBinding(BecomeTeacherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BecomeTeacherActivity_ViewBinding(final BecomeTeacherActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // absent, and the typed variant also checks the view's class. A layout edit that drops or
    // retypes one of these ids therefore fails at bind time rather than later as a null field.
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.ivUserHead, "field 'ivUserHead'", QMUIRadiusImageView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", AppCompatEditText.class);
    target.etSchoolName = Utils.findRequiredViewAsType(source, R.id.etSchoolName, "field 'etSchoolName'", AppCompatEditText.class);
    target.tvMechanism = Utils.findRequiredViewAsType(source, R.id.tvMechanism, "field 'tvMechanism'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    target.tvTEFL = Utils.findRequiredViewAsType(source, R.id.tvTEFL, "field 'tvTEFL'", TextView.class);
    target.tvEC = Utils.findRequiredViewAsType(source, R.id.tvEC, "field 'tvEC'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCat = Utils.findRequiredViewAsType(source, R.id.tvCat, "field 'tvCat'", TextView.class);
    // All nine click targets call the same onViewClicked with the tapped view, so the activity can
    // tell them apart only through that view.
    view = Utils.findRequiredView(source, R.id.llUserHead, "method 'onViewClicked'");
    llUserHeadView = view;
    // ButterKnife's debouncing listener drops any click that arrives before the previous click's
    // posted re-enable has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCity, "method 'onViewClicked'");
    llCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAge, "method 'onViewClicked'");
    llAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMechanism, "method 'onViewClicked'");
    llMechanismView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTEFL, "method 'onViewClicked'");
    llTEFLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llEC, "method 'onViewClicked'");
    llECView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTitle, "method 'onViewClicked'");
    llTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCat, "method 'onViewClicked'");
    llCatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCommit, "method 'onViewClicked'");
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BecomeTeacherActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding onto a view tree that is being torn
    // down.
    target.ivUserHead = null;
    target.tvCity = null;
    target.etName = null;
    target.etSchoolName = null;
    target.tvMechanism = null;
    target.tvAge = null;
    target.tvTEFL = null;
    target.tvEC = null;
    target.tvTitle = null;
    target.tvCat = null;

    // Each listener captures target, so it is removed from its view too, leaving no path from the
    // views back to the activity.
    llUserHeadView.setOnClickListener(null);
    llUserHeadView = null;
    llCityView.setOnClickListener(null);
    llCityView = null;
    llAgeView.setOnClickListener(null);
    llAgeView = null;
    llMechanismView.setOnClickListener(null);
    llMechanismView = null;
    llTEFLView.setOnClickListener(null);
    llTEFLView = null;
    llECView.setOnClickListener(null);
    llECView = null;
    llTitleView.setOnClickListener(null);
    llTitleView = null;
    llCatView.setOnClickListener(null);
    llCatView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
