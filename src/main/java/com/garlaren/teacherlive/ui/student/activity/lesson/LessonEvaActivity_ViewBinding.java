/*
 * Binds the title bar and five rating bars of LessonEvaActivity from its layout and clears them on
 * unbind; it wires no click handlers, so it keeps no view for later.
 */
package com.garlaren.teacherlive.ui.student.activity.lesson;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.view.TitleLayout;
import com.willy.ratingbar.ScaleRatingBar;

public class LessonEvaActivity_ViewBinding implements Unbinder {
  private LessonEvaActivity target;

  /**
   * Searches the window's decor view for all six ids.
   */
  public LessonEvaActivity_ViewBinding(LessonEvaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LessonEvaActivity_ViewBinding(LessonEvaActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or not of the stated type, naming the field in the
    // message.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    target.rbEva1 = Utils.findRequiredViewAsType(source, R.id.rbEva1, "field 'rbEva1'", ScaleRatingBar.class);
    target.rbEva2 = Utils.findRequiredViewAsType(source, R.id.rbEva2, "field 'rbEva2'", ScaleRatingBar.class);
    target.rbEva3 = Utils.findRequiredViewAsType(source, R.id.rbEva3, "field 'rbEva3'", ScaleRatingBar.class);
    target.rbEva4 = Utils.findRequiredViewAsType(source, R.id.rbEva4, "field 'rbEva4'", ScaleRatingBar.class);
    target.rbEva5 = Utils.findRequiredViewAsType(source, R.id.rbEva5, "field 'rbEva5'", ScaleRatingBar.class);
  }

  @Override
  public void unbind() {
    LessonEvaActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.rbEva1 = null;
    target.rbEva2 = null;
    target.rbEva3 = null;
    target.rbEva4 = null;
    target.rbEva5 = null;
  }
}
