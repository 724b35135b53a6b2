/*
 * Connects GoodsCarActivity's annotated view fields and its click handler to the inflated layout,
 * and undoes that in unbind. The one-argument constructor binds against the window's decor view.
 * The select-all text and the commit button both route clicks through onViewClicked with a
 * debouncing listener, and those two views are kept here only so unbind can remove their
 * listeners.
 */
package com.garlaren.teacherlive.ui.student.activity.shop;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;

public class GoodsCarActivity_ViewBinding implements Unbinder {
  private GoodsCarActivity target;

  private View tvSelectAllView;

  private View btnCommitView;

  public GoodsCarActivity_ViewBinding(GoodsCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsCarActivity_ViewBinding(final GoodsCarActivity target, View source) {
    this.target = target;

    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", RecyclerView.class);
    View view;
    // The select-all view is both a field and a click target, so it is found once, cast to
    // TextView for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tvSelectAll, "field 'tvSelectAll' and method 'onViewClicked'");
    target.tvSelectAll = Utils.castView(view, R.id.tvSelectAll, "field 'tvSelectAll'", TextView.class);
    tvSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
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
    GoodsCarActivity target = this.target;
    // A second unbind throws because the first cleared target; the fields are nulled so the
    // activity drops its view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoods = null;
    target.tvSelectAll = null;
    target.tvTotalPrice = null;

    tvSelectAllView.setOnClickListener(null);
    tvSelectAllView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
