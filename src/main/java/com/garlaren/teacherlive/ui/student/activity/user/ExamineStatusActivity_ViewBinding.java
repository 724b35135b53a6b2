/*
 * Finds the status image, status label, description and re-commit button in an
 * ExamineStatusActivity's layout, assigns them to its fields, and clears those fields on unbind.
 */
package com.garlaren.teacherlive.ui.student.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;

public class ExamineStatusActivity_ViewBinding implements Unbinder {
  private ExamineStatusActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's layout must be set before this
   * runs or the lookups throw.
   */
  public ExamineStatusActivity_ViewBinding(ExamineStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExamineStatusActivity_ViewBinding(ExamineStatusActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws IllegalStateException naming the quoted
    // field.
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    target.btnReCommit = Utils.findRequiredViewAsType(source, R.id.btnReCommit, "field 'btnReCommit'", Button.class);
  }

  @Override
  public void unbind() {
    ExamineStatusActivity target = this.target;
    // Throws on a second call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStatus = null;
    target.tvStatus = null;
    target.tvDes = null;
    target.btnReCommit = null;
  }
}
