/*
 * Connects StudentShopOrderDetailActivity to its layout. The constructor looks up each annotated
 * view by id, casts it to the field's type and stores it on the activity. It also attaches click
 * listeners to the two buttons, and these forward to onViewClicked. unbind reverses all of this by
 * clearing the activity's fields and both listeners, and it can succeed only once per binding.
 */
package com.garlaren.teacherlive.ui.student.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.view.HCommonLinearLayout;
import com.garlaren.teacherlive.view.RoundText;

public class StudentShopOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; a null value means the bindings have been cleared.
   */
  private StudentShopOrderDetailActivity target;

  /**
   * The two clickable views are kept here so unbind can still remove their listeners after the
   * activity's fields are nulled.
   */
  private View rtCancelView;

  private View rtFunctionView;

  public StudentShopOrderDetailActivity_ViewBinding(StudentShopOrderDetailActivity target) {
    // This form binds against the window's decor view, so the activity's content view must already
    // be set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  public StudentShopOrderDetailActivity_ViewBinding(final StudentShopOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has another type, so the layout and the field types must stay in step.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    target.tvNameAndPhone = Utils.findRequiredViewAsType(source, R.id.tvNameAndPhone, "field 'tvNameAndPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tvGoodsCount, "field 'tvGoodsCount'", TextView.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rvOrder, "field 'rvOrder'", RecyclerView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderPrice, "field 'tvOrderPrice'", TextView.class);
    target.llOrderNo = Utils.findRequiredViewAsType(source, R.id.llOrderNo, "field 'llOrderNo'", HCommonLinearLayout.class);
    target.llOrderTime = Utils.findRequiredViewAsType(source, R.id.llOrderTime, "field 'llOrderTime'", HCommonLinearLayout.class);
    target.llOrderStatus = Utils.findRequiredViewAsType(source, R.id.llOrderStatus, "field 'llOrderStatus'", HCommonLinearLayout.class);
    target.llOrderPayment = Utils.findRequiredViewAsType(source, R.id.llOrderPayment, "field 'llOrderPayment'", HCommonLinearLayout.class);
    target.llOrderPayTime = Utils.findRequiredViewAsType(source, R.id.llOrderPayTime, "field 'llOrderPayTime'", HCommonLinearLayout.class);
    target.llOrderSendTime = Utils.findRequiredViewAsType(source, R.id.llOrderSendTime, "field 'llOrderSendTime'", HCommonLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rtCancel, "field 'rtCancel' and method 'onViewClicked'");
    target.rtCancel = Utils.castView(view, R.id.rtCancel, "field 'rtCancel'", RoundText.class);
    rtCancelView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a burst of
    // taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtFunction, "field 'rtFunction' and method 'onViewClicked'");
    target.rtFunction = Utils.castView(view, R.id.rtFunction, "field 'rtFunction'", RoundText.class);
    rtFunctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottomBtn = Utils.findRequiredViewAsType(source, R.id.llBottomBtn, "field 'llBottomBtn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StudentShopOrderDetailActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.ivStatus = null;
    target.tvNameAndPhone = null;
    target.tvAddress = null;
    target.tvGoodsCount = null;
    target.rvOrder = null;
    target.tvOrderPrice = null;
    target.llOrderNo = null;
    target.llOrderTime = null;
    target.llOrderStatus = null;
    target.llOrderPayment = null;
    target.llOrderPayTime = null;
    target.llOrderSendTime = null;
    target.rtCancel = null;
    target.rtFunction = null;
    target.llBottomBtn = null;

    // Removing the listeners drops their references back to the activity.
    rtCancelView.setOnClickListener(null);
    rtCancelView = null;
    rtFunctionView.setOnClickListener(null);
    rtFunctionView = null;
  }
}
