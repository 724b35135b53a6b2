/*
 * Binds the activity's annotated view fields and its click handler to the views of a layout. The
 * constructor looks up each id in source, casts it into the matching target field, and gives each
 * clickable view a debounced listener that forwards to onViewClicked. The clickable views are also
 * kept here, so unbind can detach their listeners. unbind clears all of this and works only once;
 * a second call throws.
 */
package com.garlaren.teacherlive.ui.student.activity.teacher;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.view.RoundText;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.willy.ratingbar.ScaleRatingBar;

public class TeacherDetailActivity_ViewBinding implements Unbinder {
  private TeacherDetailActivity target;

  private View tvEvaView;
  private View rtCollectView;
  private View rtShareView;
  private View rtChatView;
  private View tvOnLineCourseView;

  /**
   * Uses the window's decor view as the root, so every id is searched in the whole window, and the
   * content view must be set before this runs.
   */
  public TeacherDetailActivity_ViewBinding(TeacherDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeacherDetailActivity_ViewBinding(final TeacherDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type. The
    // description string names the field in that failure message.
    target.rvTeacherPic = Utils.findRequiredViewAsType(source, R.id.rvTeacherPic, "field 'rvTeacherPic'", RecyclerView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tvTeacherName, "field 'tvTeacherName'", TextView.class);
    target.rtLevel = Utils.findRequiredViewAsType(source, R.id.rtLevel, "field 'rtLevel'", RoundText.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tvSubject, "field 'tvSubject'", TextView.class);
    target.tvTeacherAge = Utils.findRequiredViewAsType(source, R.id.tvTeacherAge, "field 'tvTeacherAge'", TextView.class);
    target.tvTeacherCount = Utils.findRequiredViewAsType(source, R.id.tvTeacherCount, "field 'tvTeacherCount'", TextView.class);
    target.flTag = Utils.findRequiredViewAsType(source, R.id.flTag, "field 'flTag'", QMUIFloatLayout.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tvRealName, "field 'tvRealName'", TextView.class);
    target.tvEc = Utils.findRequiredViewAsType(source, R.id.tvEc, "field 'tvEc'", TextView.class);
    target.tvTEFL = Utils.findRequiredViewAsType(source, R.id.tvTEFL, "field 'tvTEFL'", TextView.class);
    target.rvLesson = Utils.findRequiredViewAsType(source, R.id.rvLesson, "field 'rvLesson'", RecyclerView.class);
    // One local is reused for each clickable view, because the view has to be both cast into its
    // field and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tvEva, "field 'tvEva' and method 'onViewClicked'");
    target.tvEva = Utils.castView(view, R.id.tvEva, "field 'tvEva'", TextView.class);
    tvEvaView = view;
    // Every listener passes the clicked view, and onViewClicked tells the actions apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbEva = Utils.findRequiredViewAsType(source, R.id.rbEva, "field 'rbEva'", ScaleRatingBar.class);
    target.rvEva = Utils.findRequiredViewAsType(source, R.id.rvEva, "field 'rvEva'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rtCollect, "field 'rtCollect' and method 'onViewClicked'");
    target.rtCollect = Utils.castView(view, R.id.rtCollect, "field 'rtCollect'", RoundText.class);
    rtCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtShare, "field 'rtShare' and method 'onViewClicked'");
    target.rtShare = Utils.castView(view, R.id.rtShare, "field 'rtShare'", RoundText.class);
    rtShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtChat, "field 'rtChat' and method 'onViewClicked'");
    target.rtChat = Utils.castView(view, R.id.rtChat, "field 'rtChat'", RoundText.class);
    rtChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvOnLineCourse has no field in the activity, so only its listener is bound, and the view is
    // kept solely so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tvOnLineCourse, "method 'onViewClicked'");
    tvOnLineCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied and then cleared, so a second unbind finds null and throws instead of
    // clearing again.
    TeacherDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field in the activity is null, so code that touches these views
    // after unbind sees null.
    target.rvTeacherPic = null;
    target.tvTeacherName = null;
    target.rtLevel = null;
    target.tvSubject = null;
    target.tvTeacherAge = null;
    target.tvTeacherCount = null;
    target.flTag = null;
    target.tvRealName = null;
    target.tvEc = null;
    target.tvTEFL = null;
    target.rvLesson = null;
    target.tvEva = null;
    target.rbEva = null;
    target.rvEva = null;
    target.rtCollect = null;
    target.rtShare = null;
    target.rtChat = null;

    // The listeners capture the activity, so they are removed so these views no longer hold a
    // reference to it.
    tvEvaView.setOnClickListener(null);
    tvEvaView = null;
    rtCollectView.setOnClickListener(null);
    rtCollectView = null;
    rtShareView.setOnClickListener(null);
    rtShareView = null;
    rtChatView.setOnClickListener(null);
    rtChatView = null;
    tvOnLineCourseView.setOnClickListener(null);
    tvOnLineCourseView = null;
  }
}
