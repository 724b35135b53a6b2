/*
 * Wires the ten views of TeacherLessonOrderDetailActivity. The two-argument constructor finds each
 * view by id in a root view, checks its type and assigns it to the matching activity field. unbind
 * sets all ten fields back to null. The target reference is cleared before the fields, so a second
 * unbind throws instead of running twice.
 */
package com.garlaren.teacherlive.ui.teacher.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.view.HCommonLinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class TeacherLessonOrderDetailActivity_ViewBinding implements Unbinder {

    private TeacherLessonOrderDetailActivity target;

    /**
     * The decor view is the root, so this must run after the activity has set its content layout.
     */
    public TeacherLessonOrderDetailActivity_ViewBinding(TeacherLessonOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TeacherLessonOrderDetailActivity_ViewBinding(TeacherLessonOrderDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or its view has another type, and the message
        // names the field. The first failing lookup stops binding and leaves the later fields
        // unset.
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", QMUIRadiusImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderPrice, "field 'tvOrderPrice'", TextView.class);
        target.ivStudentPic = Utils.findRequiredViewAsType(source, R.id.ivStudentPic, "field 'ivStudentPic'", QMUIRadiusImageView.class);
        target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tvStudentName, "field 'tvStudentName'", TextView.class);
        target.llOrderNo = Utils.findRequiredViewAsType(source, R.id.llOrderNo, "field 'llOrderNo'", HCommonLinearLayout.class);
        target.llOrderTime = Utils.findRequiredViewAsType(source, R.id.llOrderTime, "field 'llOrderTime'", HCommonLinearLayout.class);
        target.llOrderStatus = Utils.findRequiredViewAsType(source, R.id.llOrderStatus, "field 'llOrderStatus'", HCommonLinearLayout.class);
    }

    @Override
    public void unbind() {
        TeacherLessonOrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity keeps no view references after this point. Code that touches these fields
        // after unbinding gets a NullPointerException.
        target.ivPic = null;
        target.tvTitle = null;
        target.tvName = null;
        target.tvPrice = null;
        target.tvOrderPrice = null;
        target.ivStudentPic = null;
        target.tvStudentName = null;
        target.llOrderNo = null;
        target.llOrderTime = null;
        target.llOrderStatus = null;
    }
}
