/*
 * Binds StudentUserFragment's view fields and click handler to a layout root, and later releases
 * them. The constructor finds each required view by id, casts it into the fragment's field and
 * attaches a debouncing listener that forwards clicks to onViewClicked. Each clickable view is
 * also kept in a private field so that unbind can detach its listener. unbind clears the
 * fragment's view fields and these listeners, and it may run only once per binding.
 */
package com.garlaren.teacherlive.ui.student.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.view.HCommonLinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class StudentUserFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as cleared.
   */
  private StudentUserFragment target;

  /**
   * The clickable views are held here so unbind can remove their listeners without looking them up
   * again.
   */
  private View llWalletView;
  private View llAddressView;
  private View llShareView;
  private View llCustomTelView;
  private View llAboutUsView;
  private View llLoginOutView;
  private View llBecomeTeacherView;
  private View llShellView;
  private View llInfoEditView;

  public StudentUserFragment_ViewBinding(final StudentUserFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has the wrong type;
    // the quoted text names the field in that error.
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.ivUserHead, "field 'ivUserHead'", QMUIRadiusImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", AppCompatTextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", AppCompatTextView.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rvOrder, "field 'rvOrder'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.llWallet, "field 'llWallet' and method 'onViewClicked'");
    target.llWallet = Utils.castView(view, R.id.llWallet, "field 'llWallet'", HCommonLinearLayout.class);
    llWalletView = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled. It works together with the fragment's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAddress, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.llAddress, "field 'llAddress'", HCommonLinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShare, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.llShare, "field 'llShare'", HCommonLinearLayout.class);
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCustomTel, "field 'llCustomTel' and method 'onViewClicked'");
    target.llCustomTel = Utils.castView(view, R.id.llCustomTel, "field 'llCustomTel'", HCommonLinearLayout.class);
    llCustomTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAboutUs, "field 'llAboutUs' and method 'onViewClicked'");
    target.llAboutUs = Utils.castView(view, R.id.llAboutUs, "field 'llAboutUs'", HCommonLinearLayout.class);
    llAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLoginOut, "field 'llLoginOut' and method 'onViewClicked'");
    target.llLoginOut = Utils.castView(view, R.id.llLoginOut, "field 'llLoginOut'", HCommonLinearLayout.class);
    llLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBecomeTeacher, "field 'llBecomeTeacher' and method 'onViewClicked'");
    target.llBecomeTeacher = Utils.castView(view, R.id.llBecomeTeacher, "field 'llBecomeTeacher'", HCommonLinearLayout.class);
    llBecomeTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShell, "field 'llShell' and method 'onViewClicked'");
    target.llShell = Utils.castView(view, R.id.llShell, "field 'llShell'", HCommonLinearLayout.class);
    llShellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llInfoEdit has no field in the fragment, so only the view is kept here, and the error text
    // names just the method.
    view = Utils.findRequiredView(source, R.id.llInfoEdit, "method 'onViewClicked'");
    llInfoEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudentUserFragment target = this.target;
    // Calling unbind a second time throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a repeated call hits the check above.
    this.target = null;

    // The view references are released so the fragment keeps no views once its view is destroyed.
    target.ivUserHead = null;
    target.tvNickName = null;
    target.tvDes = null;
    target.rvOrder = null;
    target.llWallet = null;
    target.llAddress = null;
    target.llShare = null;
    target.llCustomTel = null;
    target.llAboutUs = null;
    target.llLoginOut = null;
    target.llBecomeTeacher = null;
    target.llShell = null;

    // Removing the listeners stops these views from calling into the fragment. llInfoEditView is
    // included even though the fragment has no field for it.
    llWalletView.setOnClickListener(null);
    llWalletView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    llCustomTelView.setOnClickListener(null);
    llCustomTelView = null;
    llAboutUsView.setOnClickListener(null);
    llAboutUsView = null;
    llLoginOutView.setOnClickListener(null);
    llLoginOutView = null;
    llBecomeTeacherView.setOnClickListener(null);
    llBecomeTeacherView = null;
    llShellView.setOnClickListener(null);
    llShellView = null;
    llInfoEditView.setOnClickListener(null);
    llInfoEditView = null;
  }
}
