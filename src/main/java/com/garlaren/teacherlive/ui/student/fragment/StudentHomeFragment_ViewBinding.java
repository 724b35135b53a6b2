/*
 * Connects StudentHomeFragment's views to its fields and sends clicks on four views to
 * onViewClicked. Each clickable view is kept in a field so unbind can detach its listener later.
 * After unbind, every bound field and kept view is null, and calling unbind again throws.
 */
package com.garlaren.teacherlive.ui.student.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class StudentHomeFragment_ViewBinding implements Unbinder {
  private StudentHomeFragment target;

  private View llCityView;
  private View rlMsgView;
  private View tvTeacherRecommendView;
  private View tvGoodsRecommendView;

  @UiThread
  public StudentHomeFragment_ViewBinding(final StudentHomeFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another class.
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvMsgHint = Utils.findRequiredViewAsType(source, R.id.tvMsgHint, "field 'tvMsgHint'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvSubject = Utils.findRequiredViewAsType(source, R.id.rvSubject, "field 'rvSubject'", RecyclerView.class);
    target.rvBestLesson = Utils.findRequiredViewAsType(source, R.id.rvBestLesson, "field 'rvBestLesson'", RecyclerView.class);
    target.rvBestTeacher = Utils.findRequiredViewAsType(source, R.id.rvBestTeacher, "field 'rvBestTeacher'", RecyclerView.class);
    target.rvTeacherRecommend = Utils.findRequiredViewAsType(source, R.id.rvTeacherRecommend, "field 'rvTeacherRecommend'", RecyclerView.class);
    target.rvGoodsRecommend = Utils.findRequiredViewAsType(source, R.id.rvGoodsRecommend, "field 'rvGoodsRecommend'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // One local variable is reused for the four clickable views; the description string names the
    // method in the error thrown if a view is missing.
    View view;
    view = Utils.findRequiredView(source, R.id.llCity, "method 'onViewClicked'");
    llCityView = view;
    // DebouncingOnClickListener filters repeated clicks before they reach onViewClicked, which
    // then runs its own isFastClick check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMsg, "method 'onViewClicked'");
    rlMsgView = view;
    // Message button, routed to the same handler, which tells the four views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTeacherRecommend, "method 'onViewClicked'");
    tvTeacherRecommendView = view;
    // Teacher recommendation link, which also goes through onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGoodsRecommend, "method 'onViewClicked'");
    tvGoodsRecommendView = view;
    // Goods recommendation link, the last of the four views sharing onViewClicked.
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
    StudentHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails at the null check above.
    this.target = null;

    target.tvCity = null;
    target.tvMsgHint = null;
    target.banner = null;
    target.rvSubject = null;
    target.rvBestLesson = null;
    target.rvBestTeacher = null;
    target.rvTeacherRecommend = null;
    target.rvGoodsRecommend = null;
    target.smartRefresh = null;

    // Listeners are removed before the saved views are dropped, so the views no longer hold the
    // fragment through their click handlers.
    llCityView.setOnClickListener(null);
    llCityView = null;
    rlMsgView.setOnClickListener(null);
    rlMsgView = null;
    tvTeacherRecommendView.setOnClickListener(null);
    tvTeacherRecommendView = null;
    tvGoodsRecommendView.setOnClickListener(null);
    tvGoodsRecommendView = null;
  }
}
