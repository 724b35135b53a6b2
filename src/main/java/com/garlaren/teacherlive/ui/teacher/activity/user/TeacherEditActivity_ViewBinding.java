/*
 * Assigns TeacherEditActivity's titleLayout and etContent from the view tree and releases them in
 * unbind. Binding through the one-argument constructor looks up views under the activity's decor
 * view. A second unbind throws IllegalStateException because target is already null.
 */
package com.garlaren.teacherlive.ui.teacher.activity.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.view.TitleLayout;

public class TeacherEditActivity_ViewBinding implements Unbinder {
  private TeacherEditActivity target;

  @UiThread
  public TeacherEditActivity_ViewBinding(TeacherEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherEditActivity_ViewBinding(TeacherEditActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not the requested class, so a layout
    // change surfaces as soon as binding runs.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes the null check above reject a repeated call.
    this.target = null;

    target.titleLayout = null;
    target.etContent = null;
  }
}
