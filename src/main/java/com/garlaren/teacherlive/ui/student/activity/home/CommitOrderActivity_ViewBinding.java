/*
 * Connects a CommitOrderActivity to its layout. The constructor fills fourteen view fields and
 * wires the three payment rows and the look-all-lessons row so their clicks reach the activity's
 * onViewClicked, which tells them apart by id. Those four rows are kept here only so that unbind
 * can remove their listeners. The commit button is bound as a field but gets no listener here; the
 * activity attaches its own. unbind may be called once: afterwards the fields are null and a
 * second call throws.
 */
package com.garlaren.teacherlive.ui.student.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.view.BottomButton;
import com.garlaren.teacherlive.view.HCommonLinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class CommitOrderActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this null is how a repeated unbind is detected.
   */
  private CommitOrderActivity target;

  private View llWxPay;

  private View llAliPay;

  private View tvLookAllLesson;

  private View llBalancePay;

  /**
   * Takes the decor view as the root, so the activity's content view must be set before this
   * constructor runs.
   */
  public CommitOrderActivity_ViewBinding(CommitOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommitOrderActivity_ViewBinding(final CommitOrderActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, when the id is missing or the view is not of the
    // given type, so a layout mismatch fails here rather than later.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", QMUIRadiusImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderPrice, "field 'tvOrderPrice'", TextView.class);
    target.llOrderNo = Utils.findRequiredViewAsType(source, R.id.llOrderNo, "field 'llOrderNo'", HCommonLinearLayout.class);
    target.llOrderTime = Utils.findRequiredViewAsType(source, R.id.llOrderTime, "field 'llOrderTime'", HCommonLinearLayout.class);
    target.llSubjectType = Utils.findRequiredViewAsType(source, R.id.llSubjectType, "field 'llSubjectType'", HCommonLinearLayout.class);
    target.llOrderLessonTime = Utils.findRequiredViewAsType(source, R.id.llOrderLessonTime, "field 'llOrderLessonTime'", HCommonLinearLayout.class);
    target.ivWxPay = Utils.findRequiredViewAsType(source, R.id.ivWxPay, "field 'ivWxPay'", ImageView.class);
    target.ivAliPay = Utils.findRequiredViewAsType(source, R.id.ivAliPay, "field 'ivAliPay'", ImageView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.ivBalancePay = Utils.findRequiredViewAsType(source, R.id.ivBalancePay, "field 'ivBalancePay'", ImageView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btnCommit, "field 'btnCommit'", BottomButton.class);
    // Each click view is stored before its listener is set, which is what lets unbind detach it.
    view = Utils.findRequiredView(source, R.id.llWxPay, "method 'onViewClicked'");
    llWxPay = view;
    // Debouncing ignores further clicks until the main loop has handled the current one, so a
    // double tap on a payment row counts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAliPay, "method 'onViewClicked'");
    llAliPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLookAllLesson, "method 'onViewClicked'");
    tvLookAllLesson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBalancePay, "method 'onViewClicked'");
    llBalancePay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommitOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind throw instead of touching fields
    // that are already null.
    this.target = null;

    target.ivPic = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvOrderPrice = null;
    target.llOrderNo = null;
    target.llOrderTime = null;
    target.llSubjectType = null;
    target.llOrderLessonTime = null;
    target.ivWxPay = null;
    target.ivAliPay = null;
    target.tvBalance = null;
    target.ivBalancePay = null;
    target.btnCommit = null;

    // Removing the listeners stops the anonymous listener classes from holding on to the activity
    // through the views.
    llWxPay.setOnClickListener(null);
    llWxPay = null;
    llAliPay.setOnClickListener(null);
    llAliPay = null;
    tvLookAllLesson.setOnClickListener(null);
    tvLookAllLesson = null;
    llBalancePay.setOnClickListener(null);
    llBalancePay = null;
  }
}
