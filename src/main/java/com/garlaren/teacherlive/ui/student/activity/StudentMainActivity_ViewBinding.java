/*
 * Binds StudentMainActivity's bottomNavigation RadioGroup from the window's decor view and fails
 * if that view is missing or of another type. unbind clears the field once and throws on a second
 * call.
 */
package com.garlaren.teacherlive.ui.student.activity;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;

public class StudentMainActivity_ViewBinding implements Unbinder {
  private StudentMainActivity target;

  public StudentMainActivity_ViewBinding(StudentMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudentMainActivity_ViewBinding(StudentMainActivity target, View source) {
    this.target = target;

    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottomNavigation, "field 'bottomNavigation'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    StudentMainActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigation = null;
  }
}
