/*
 * Fills LessonDetailActivity's fifteen view fields from its layout and sends tvLookAllLesson
 * clicks to onViewClicked. The fields are written directly, which is why the activity declares
 * them package-private in this same package. unbind nulls every field, detaches the one listener
 * and refuses a second call.
 */
package com.garlaren.teacherlive.ui.student.activity.lesson;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.view.BottomButton;
import com.garlaren.teacherlive.view.RoundText;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class LessonDetailActivity_ViewBinding implements Unbinder {
  private LessonDetailActivity target;

  /**
   * The tvLookAllLesson view, kept only so unbind can remove its listener; that view has no field
   * in the activity.
   */
  private View view7f0902a8;

  public LessonDetailActivity_ViewBinding(LessonDetailActivity target) {
    // The decor view serves as the search root, covering the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public LessonDetailActivity_ViewBinding(final LessonDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or of another type, naming the field in the message,
    // so a layout that drops one of these ids fails on open rather than later.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvLessonTime = Utils.findRequiredViewAsType(source, R.id.tvLessonTime, "field 'tvLessonTime'", TextView.class);
    target.tvTimeCycle = Utils.findRequiredViewAsType(source, R.id.tvTimeCycle, "field 'tvTimeCycle'", TextView.class);
    target.ivTeacherPic = Utils.findRequiredViewAsType(source, R.id.ivTeacherPic, "field 'ivTeacherPic'", QMUIRadiusImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tvTeacherName, "field 'tvTeacherName'", TextView.class);
    target.rtLevel = Utils.findRequiredViewAsType(source, R.id.rtLevel, "field 'rtLevel'", RoundText.class);
    target.tvTeacherDes = Utils.findRequiredViewAsType(source, R.id.tvTeacherDes, "field 'tvTeacherDes'", TextView.class);
    target.flTeacherTag = Utils.findRequiredViewAsType(source, R.id.flTeacherTag, "field 'flTeacherTag'", QMUIFloatLayout.class);
    target.tvTeacherPrice = Utils.findRequiredViewAsType(source, R.id.tvTeacherPrice, "field 'tvTeacherPrice'", TextView.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tvWork, "field 'tvWork'", TextView.class);
    target.llWork = Utils.findRequiredViewAsType(source, R.id.llWork, "field 'llWork'", LinearLayout.class);
    target.bottomBtn = Utils.findRequiredViewAsType(source, R.id.bottomBtn, "field 'bottomBtn'", BottomButton.class);
    // The field name differs from the id here: webView is found under htmlTvContent.
    target.webView = Utils.findRequiredViewAsType(source, R.id.htmlTvContent, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tvLookAllLesson, "method 'onViewClicked'");
    view7f0902a8 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
    // handled the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LessonDetailActivity target = this.target;
    // Guards against unbinding twice; target is cleared right after, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvLessonTime = null;
    target.tvTimeCycle = null;
    target.ivTeacherPic = null;
    target.tvTeacherName = null;
    target.rtLevel = null;
    target.tvTeacherDes = null;
    target.flTeacherTag = null;
    target.tvTeacherPrice = null;
    target.tvWork = null;
    target.llWork = null;
    target.bottomBtn = null;
    target.webView = null;

    // The listener is removed through the saved view, since tvLookAllLesson has no field to reach
    // it through.
    view7f0902a8.setOnClickListener(null);
    view7f0902a8 = null;
  }
}
