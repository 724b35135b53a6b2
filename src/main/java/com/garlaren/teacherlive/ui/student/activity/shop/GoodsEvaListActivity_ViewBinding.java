/*
 * Finds GoodsEvaListActivity's rating bar, list and refresh layout in the inflated view and sets
 * them on its fields, and unbind clears them again. The one-argument constructor uses the window's
 * decor view as the root. Calling unbind a second time throws because the first call clears the
 * target reference.
 */
package com.garlaren.teacherlive.ui.student.activity.shop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.willy.ratingbar.ScaleRatingBar;

public class GoodsEvaListActivity_ViewBinding implements Unbinder {
  private GoodsEvaListActivity target;

  public GoodsEvaListActivity_ViewBinding(GoodsEvaListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsEvaListActivity_ViewBinding(GoodsEvaListActivity target, View source) {
    this.target = target;

    target.rbEva = Utils.findRequiredViewAsType(source, R.id.rbEva, "field 'rbEva'", ScaleRatingBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GoodsEvaListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbEva = null;
    target.rvList = null;
    target.smartRefresh = null;
  }
}
