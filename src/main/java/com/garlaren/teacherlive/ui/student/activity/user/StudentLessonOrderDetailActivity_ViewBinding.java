/*
 * Connects StudentLessonOrderDetailActivity to its layout. The constructor looks up each annotated
 * view by id, stores it in the activity's field, and routes clicks on rtCommit, rtEva and
 * tvLookAllLesson to onViewClicked through debouncing listeners. unbind clears those fields and
 * listeners and may run only once, since a second call finds target null and throws.
 */
package com.garlaren.teacherlive.ui.student.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.view.HCommonLinearLayout;
import com.garlaren.teacherlive.view.RoundText;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class StudentLessonOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private StudentLessonOrderDetailActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners; tvLookAllLesson has no
   * activity field, so this is its only reference.
   */
  private View rtCommit;

  private View rtEva;

  private View tvLookAllLesson;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public StudentLessonOrderDetailActivity_ViewBinding(StudentLessonOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudentLessonOrderDetailActivity_ViewBinding(
      final StudentLessonOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the quoted field, when the id is missing from the
    // layout or the view has another type.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", QMUIRadiusImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderPrice, "field 'tvOrderPrice'", TextView.class);
    target.llOrderNo = Utils.findRequiredViewAsType(source, R.id.llOrderNo, "field 'llOrderNo'", HCommonLinearLayout.class);
    target.llOrderTime = Utils.findRequiredViewAsType(source, R.id.llOrderTime, "field 'llOrderTime'", HCommonLinearLayout.class);
    target.llOrderStatus = Utils.findRequiredViewAsType(source, R.id.llOrderStatus, "field 'llOrderStatus'", HCommonLinearLayout.class);
    target.llOrderPayment = Utils.findRequiredViewAsType(source, R.id.llOrderPayment, "field 'llOrderPayment'", HCommonLinearLayout.class);
    target.llOrderPayTime = Utils.findRequiredViewAsType(source, R.id.llOrderPayTime, "field 'llOrderPayTime'", HCommonLinearLayout.class);
    target.llOrderLessonTime = Utils.findRequiredViewAsType(source, R.id.llOrderLessonTime, "field 'llOrderLessonTime'", HCommonLinearLayout.class);
    // The view is found as a plain View first because it serves both the field and the click
    // listener; castView then checks that it is a RoundText.
    view = Utils.findRequiredView(source, R.id.rtCommit, "field 'rtCommit' and method 'onViewClicked'");
    target.rtCommit = Utils.castView(view, R.id.rtCommit, "field 'rtCommit'", RoundText.class);
    rtCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtEva, "field 'rtEva' and method 'onViewClicked'");
    target.rtEva = Utils.castView(view, R.id.rtEva, "field 'rtEva'", RoundText.class);
    rtEva = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is attached here, because the activity has no field for this id.
    view = Utils.findRequiredView(source, R.id.tvLookAllLesson, "method 'onViewClicked'");
    tvLookAllLesson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudentLessonOrderDetailActivity target = this.target;
    // Guards against a double unbind, which would otherwise touch views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvOrderPrice = null;
    target.llOrderNo = null;
    target.llOrderTime = null;
    target.llOrderStatus = null;
    target.llOrderPayment = null;
    target.llOrderPayTime = null;
    target.llOrderLessonTime = null;
    target.rtCommit = null;
    target.rtEva = null;

    // Detaches each click listener so the views no longer call into the activity, then drops the
    // kept references.
    rtCommit.setOnClickListener(null);
    rtCommit = null;
    rtEva.setOnClickListener(null);
    rtEva = null;
    tvLookAllLesson.setOnClickListener(null);
    tvLookAllLesson = null;
  }
}
