/*
 * Assigns the activity's list and refresh-layout fields from views found by id in the layout, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view.
 * unbind nulls both fields and drops the target, so a second call throws IllegalStateException.
 */
package com.garlaren.teacherlive.ui.student.activity.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudentUserTeacherActivity_ViewBinding implements Unbinder {
    private StudentUserTeacherActivity target;

    public StudentUserTeacherActivity_ViewBinding(StudentUserTeacherActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StudentUserTeacherActivity_ViewBinding(StudentUserTeacherActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing or the view
        // has a different type, so the layout must contain both views.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        StudentUserTeacherActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.smartRefresh = null;
    }
}
