/*
 * Connects TeacherUserInfoFragment to its inflated layout. The constructor looks up four view
 * fields by id and attaches debounced click listeners to five header rows, all of which forward to
 * onViewClicked; unbind reverses both steps. Each clickable view is kept in its own field only so
 * unbind can detach its listener later. The constructor must run first, and unbind may run once,
 * since a second call throws.
 */
package com.garlaren.teacherlive.ui.teacher.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class TeacherUserInfoFragment_ViewBinding implements Unbinder {
  private TeacherUserInfoFragment target;

  private View viewUserInfo;

  private View viewMyStudent;

  private View viewShare;

  private View viewAboutUs;

  private View viewSetting;

  public TeacherUserInfoFragment_ViewBinding(final TeacherUserInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so the layout and the fields must stay in step.
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.ivUserHead, "field 'ivUserHead'", QMUIRadiusImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", AppCompatTextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", AppCompatTextView.class);
    target.rvFunction = Utils.findRequiredViewAsType(source, R.id.rvFunction, "field 'rvFunction'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.llUserInfo, "method 'onViewClicked'");
    viewUserInfo = view;
    // DebouncingOnClickListener drops a second click that arrives in quick succession, then passes
    // the view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMyStudent, "method 'onViewClicked'");
    viewMyStudent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShare, "method 'onViewClicked'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAboutUs, "method 'onViewClicked'");
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSetting, "method 'onViewClicked'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeacherUserInfoFragment target = this.target;
    // Clearing target before anything else makes any later call fail here instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserHead = null;
    target.tvNickName = null;
    target.tvDes = null;
    target.rvFunction = null;

    // Listeners are removed so the views stop holding a reference back to the fragment through the
    // anonymous listener classes.
    viewUserInfo.setOnClickListener(null);
    viewUserInfo = null;
    viewMyStudent.setOnClickListener(null);
    viewMyStudent = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
  }
}
