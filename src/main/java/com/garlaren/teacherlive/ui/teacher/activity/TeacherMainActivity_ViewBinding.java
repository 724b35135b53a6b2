/*
 * Binds the main activity's bottom navigation radio group into its field and clears it on unbind,
 * which may run only once.
 */
package com.garlaren.teacherlive.ui.teacher.activity;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;

public class TeacherMainActivity_ViewBinding implements Unbinder {
    private TeacherMainActivity target;

    public TeacherMainActivity_ViewBinding(TeacherMainActivity target) {
        // Without an explicit root, lookups search the window's decor view, so this must run after
        // the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public TeacherMainActivity_ViewBinding(TeacherMainActivity target, View source) {
        this.target = target;

        target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottomNavigation, "field 'bottomNavigation'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        TeacherMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottomNavigation = null;
    }
}
