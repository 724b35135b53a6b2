/*
 * Connects TeacherLessonDetailActivity's view fields and its click handler to its layout. The
 * constructor looks up five views into the activity's fields and four clickable rows whose
 * listeners all forward to onViewClicked. unbind reverses both steps, and it can run only once per
 * instance because it clears target first and throws on a repeat.
 */
package com.garlaren.teacherlive.ui.teacher.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public class TeacherLessonDetailActivity_ViewBinding implements Unbinder {
  private TeacherLessonDetailActivity target;

  /**
   * Each clickable row is kept in its own field so unbind can detach its listener later.
   */
  private View llStudentView;

  private View llLessonListView;

  private View llStudentWorkView;

  private View llStudentEvaView;

  @UiThread
  public TeacherLessonDetailActivity_ViewBinding(TeacherLessonDetailActivity target) {
    // The one-argument form searches the whole window decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherLessonDetailActivity_ViewBinding(final TeacherLessonDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not the given class, so a
    // layout mismatch fails at bind time.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    target.tvLessonName = Utils.findRequiredViewAsType(source, R.id.tvLessonName, "field 'tvLessonName'", TextView.class);
    target.tvLessonTime = Utils.findRequiredViewAsType(source, R.id.tvLessonTime, "field 'tvLessonTime'", TextView.class);
    target.flStudent = Utils.findRequiredViewAsType(source, R.id.flStudent, "field 'flStudent'", QMUIFloatLayout.class);
    target.tvStudentNum = Utils.findRequiredViewAsType(source, R.id.tvStudentNum, "field 'tvStudentNum'", TextView.class);
    // The description string only appears in the exception message when the row is missing.
    view = Utils.findRequiredView(source, R.id.llStudent, "method 'onViewClicked'");
    llStudentView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly after one it has just
    // handled. onViewClicked then applies its own isFastClick check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLessonList, "method 'onViewClicked'");
    llLessonListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llStudentWork, "method 'onViewClicked'");
    llStudentWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llStudentEva, "method 'onViewClicked'");
    llStudentEvaView = view;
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
    TeacherLessonDetailActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvLessonName = null;
    target.tvLessonTime = null;
    target.flStudent = null;
    target.tvStudentNum = null;

    // Listeners are removed before the fields are cleared. Otherwise the rows would keep anonymous
    // listeners that reference the activity.
    llStudentView.setOnClickListener(null);
    llStudentView = null;
    llLessonListView.setOnClickListener(null);
    llLessonListView = null;
    llStudentWorkView.setOnClickListener(null);
    llStudentWorkView = null;
    llStudentEvaView.setOnClickListener(null);
    llStudentEvaView = null;
  }
}
