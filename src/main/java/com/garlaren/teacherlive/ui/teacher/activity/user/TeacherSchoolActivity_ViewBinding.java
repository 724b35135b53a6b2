/*
 * Binds TeacherSchoolActivity's search field and result list from a root view into the activity's
 * fields, and clears them on unbind. After unbind the stored target is null, so a repeat call
 * throws IllegalStateException.
 */
package com.garlaren.teacherlive.ui.teacher.activity.user;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;

public class TeacherSchoolActivity_ViewBinding implements Unbinder {

    private TeacherSchoolActivity target;

    /**
     * The root is the window's decor view, so the activity's layout must already be set.
     */
    public TeacherSchoolActivity_ViewBinding(TeacherSchoolActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TeacherSchoolActivity_ViewBinding(TeacherSchoolActivity target, View source) {
        this.target = target;

        // Throws when either id is missing or its view has the wrong type.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", AppCompatEditText.class);
        target.rvResult = Utils.findRequiredViewAsType(source, R.id.rvResult, "field 'rvResult'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TeacherSchoolActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.rvResult = null;
    }
}
