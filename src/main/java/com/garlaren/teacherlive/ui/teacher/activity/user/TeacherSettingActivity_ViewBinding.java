/*
 * Binds TeacherSettingActivity's clickable rows and exit button. Each of the five views is found
 * by id in a root view, and the two rows the activity keeps are cast into its fields. Every view
 * gets a debouncing click listener that forwards to onViewClicked. The binding keeps each view in
 * its own field so unbind can remove the listeners later. unbind clears the two activity fields,
 * then detaches and drops all five views.
 */
package com.garlaren.teacherlive.ui.teacher.activity.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.view.HCommonLinearLayout;

public class TeacherSettingActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared first in unbind; a null value means unbind has already
     * run.
     */
    private TeacherSettingActivity target;

    /**
     * One field per view with a listener. Each is kept only so unbind can detach that view's
     * listener.
     */
    private View view7f090137;
    private View view7f090139;
    private View view7f090135;
    private View view7f09012d;
    private View view7f090072;

    public TeacherSettingActivity_ViewBinding(TeacherSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners below can call its onViewClicked.
     */
    public TeacherSettingActivity_ViewBinding(final TeacherSettingActivity target, View source) {
        this.target = target;

        View view;
        // Lookup and cast are split so one found view serves both the field and the listener. The
        // message names both uses, so a missing id points to each.
        view = Utils.findRequiredView(source, R.id.llClearCache, "field 'llClearCache' and method 'onViewClicked'");
        target.llClearCache = Utils.castView(view, R.id.llClearCache, "field 'llClearCache'", HCommonLinearLayout.class);
        view7f090137 = view;
        // DebouncingOnClickListener ignores further clicks on any such listener until the main
        // thread re-enables it after the current click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llCustomTel, "field 'llCustomTel' and method 'onViewClicked'");
        target.llCustomTel = Utils.castView(view, R.id.llCustomTel, "field 'llCustomTel'", HCommonLinearLayout.class);
        view7f090139 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The change-password, address and exit views are needed only for clicks, so no activity
        // field receives them.
        view = Utils.findRequiredView(source, R.id.llChangePwd, "method 'onViewClicked'");
        view7f090135 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llAddress, "method 'onViewClicked'");
        view7f09012d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnExit, "method 'onViewClicked'");
        view7f090072 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TeacherSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llClearCache = null;
        target.llCustomTel = null;

        // Listeners are removed before the view references are dropped, because each listener
        // reaches the activity through target.
        view7f090137.setOnClickListener(null);
        view7f090137 = null;
        view7f090139.setOnClickListener(null);
        view7f090139 = null;
        view7f090135.setOnClickListener(null);
        view7f090135 = null;
        view7f09012d.setOnClickListener(null);
        view7f09012d = null;
        view7f090072.setOnClickListener(null);
        view7f090072 = null;
    }
}
