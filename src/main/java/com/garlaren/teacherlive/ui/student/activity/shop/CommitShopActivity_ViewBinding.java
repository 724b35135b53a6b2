/*
 * Binds CommitShopActivity's fields to its layout and routes five clickable views to its
 * onViewClicked handler. The constructor looks up each view by id and fails at once if one is
 * missing or has the wrong type. For the clickable views, it keeps the view in a field so that
 * unbind can detach the listener. unbind then clears every field it set on the activity and every
 * listener it attached.
 */
package com.garlaren.teacherlive.ui.student.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.view.HCommonLinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public class CommitShopActivity_ViewBinding implements Unbinder {
  private CommitShopActivity target;

  /**
   * These are kept only so unbind can remove the listeners. The matching activity fields are
   * cleared separately.
   */
  private View llSelectAddressView;
  private View llWxPayView;
  private View llAliPayView;
  private View llBalancePayView;
  private View btnCommitView;

  @UiThread
  public CommitShopActivity_ViewBinding(CommitShopActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommitShopActivity_ViewBinding(final CommitShopActivity target, View source) {
    this.target = target;

    View view;
    target.tvNameAndPhone = Utils.findRequiredViewAsType(source, R.id.tvNameAndPhone, "field 'tvNameAndPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    // The error message names both the field and the method, so a missing view also points to the
    // click binding that depends on it.
    view = Utils.findRequiredView(source, R.id.llSelectAddress, "field 'llSelectAddress' and method 'onViewClicked'");
    target.llSelectAddress = Utils.castView(view, R.id.llSelectAddress, "field 'llSelectAddress'", QMUIRoundLinearLayout.class);
    llSelectAddressView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one. It then forwards the clicked view, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rvOrder, "field 'rvOrder'", RecyclerView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderPrice, "field 'tvOrderPrice'", TextView.class);
    target.llFreight = Utils.findRequiredViewAsType(source, R.id.llFreight, "field 'llFreight'", HCommonLinearLayout.class);
    target.ivWxPay = Utils.findRequiredViewAsType(source, R.id.ivWxPay, "field 'ivWxPay'", ImageView.class);
    // Same pattern as above: find the view, cast it to the field's type, remember it, and attach
    // the forwarding listener.
    view = Utils.findRequiredView(source, R.id.llWxPay, "field 'llWxPay' and method 'onViewClicked'");
    target.llWxPay = Utils.castView(view, R.id.llWxPay, "field 'llWxPay'", LinearLayout.class);
    llWxPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAliPay = Utils.findRequiredViewAsType(source, R.id.ivAliPay, "field 'ivAliPay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llAliPay, "field 'llAliPay' and method 'onViewClicked'");
    target.llAliPay = Utils.castView(view, R.id.llAliPay, "field 'llAliPay'", LinearLayout.class);
    llAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.ivBalancePay = Utils.findRequiredViewAsType(source, R.id.ivBalancePay, "field 'ivBalancePay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llBalancePay, "field 'llBalancePay' and method 'onViewClicked'");
    target.llBalancePay = Utils.castView(view, R.id.llBalancePay, "field 'llBalancePay'", LinearLayout.class);
    llBalancePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    // btnCommit and llSelectAddress are guarded twice: by this debounce and by the isFastClick
    // check inside onViewClicked.
    view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", QMUIRoundButton.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommitShopActivity target = this.target;
    // target is nulled on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields and the listeners must both be cleared. Each listener captures target,
    // so a listener left in place would keep the activity reachable from its view.
    target.tvNameAndPhone = null;
    target.tvAddress = null;
    target.llSelectAddress = null;
    target.rvOrder = null;
    target.tvOrderPrice = null;
    target.llFreight = null;
    target.ivWxPay = null;
    target.llWxPay = null;
    target.ivAliPay = null;
    target.llAliPay = null;
    target.tvBalance = null;
    target.ivBalancePay = null;
    target.llBalancePay = null;
    target.tvTotalPrice = null;
    target.btnCommit = null;

    // Each view field is nulled right after its listener is removed, so this object no longer
    // holds the views.
    llSelectAddressView.setOnClickListener(null);
    llSelectAddressView = null;
    llWxPayView.setOnClickListener(null);
    llWxPayView = null;
    llAliPayView.setOnClickListener(null);
    llAliPayView = null;
    llBalancePayView.setOnClickListener(null);
    llBalancePayView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
