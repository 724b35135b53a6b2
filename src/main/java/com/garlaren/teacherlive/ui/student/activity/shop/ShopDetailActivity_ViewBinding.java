/*
 * Wires ShopDetailActivity's ten view fields and three click targets to the inflated layout, and
 * reverses that in unbind. Fields are found by id and cast to each field's type, and the quoted
 * description names the field in any error. The back icon, the cart entry and the review header
 * each get a debouncing listener that calls onViewClicked. Each of those three views is held here
 * only so unbind can clear its listener.
 */
package com.garlaren.teacherlive.ui.student.activity.shop;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.view.AddCountView;
import com.garlaren.teacherlive.view.BottomButton;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  private ShopDetailActivity target;

  private View ivFinishView;

  private View rlGoodsCarView;

  private View tvEvaView;

  /**
   * Binds against the window's decor view, so it must run after the activity's content view is
   * set.
   */
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tvGoodsCount, "field 'tvGoodsCount'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsDes = Utils.findRequiredViewAsType(source, R.id.tvGoodsDes, "field 'tvGoodsDes'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tvOldPrice, "field 'tvOldPrice'", TextView.class);
    target.addView = Utils.findRequiredViewAsType(source, R.id.addView, "field 'addView'", AddCountView.class);
    target.rvGoodsEva = Utils.findRequiredViewAsType(source, R.id.rvGoodsEva, "field 'rvGoodsEva'", RecyclerView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.bottomBtn = Utils.findRequiredViewAsType(source, R.id.bottomBtn, "field 'bottomBtn'", BottomButton.class);
    // Click-only targets are fetched as plain Views and never stored on the activity.
    View view;
    view = Utils.findRequiredView(source, R.id.ivFinish, "method 'onViewClicked'");
    ivFinishView = view;
    // DebouncingOnClickListener drops a click that comes right after another, on top of the
    // fast-click check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlGoodsCar, "method 'onViewClicked'");
    rlGoodsCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEva, "method 'onViewClicked'");
    tvEvaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopDetailActivity target = this.target;
    // Unbinding twice throws because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity release its views after unbind.
    target.tvGoodsCount = null;
    target.ivPic = null;
    target.tvGoodsName = null;
    target.tvGoodsDes = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.addView = null;
    target.rvGoodsEva = null;
    target.webView = null;
    target.bottomBtn = null;

    // Listeners are removed so the views no longer hold the activity through them.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    rlGoodsCarView.setOnClickListener(null);
    rlGoodsCarView = null;
    tvEvaView.setOnClickListener(null);
    tvEvaView = null;
  }
}
