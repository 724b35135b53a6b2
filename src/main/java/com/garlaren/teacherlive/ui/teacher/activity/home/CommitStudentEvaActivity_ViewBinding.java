/*
 * Binds the rating list and submit button of the student evaluation screen into the activity's
 * fields, failing if either id is missing or of another type. unbind nulls both fields and the
 * target, and throws if called again.
 */
package com.garlaren.teacherlive.ui.teacher.activity.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class CommitStudentEvaActivity_ViewBinding implements Unbinder {
    private CommitStudentEvaActivity target;

    public CommitStudentEvaActivity_ViewBinding(CommitStudentEvaActivity target) {
        // Uses the window's decor view as the search root when no view is given.
        this(target, target.getWindow().getDecorView());
    }

    public CommitStudentEvaActivity_ViewBinding(CommitStudentEvaActivity target, View source) {
        this.target = target;

        target.rvEva = Utils.findRequiredViewAsType(source, R.id.rvEva, "field 'rvEva'", RecyclerView.class);
        target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btnCommit, "field 'btnCommit'", QMUIRoundButton.class);
    }

    @Override
    public void unbind() {
        CommitStudentEvaActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvEva = null;
        target.btnCommit = null;
    }
}
