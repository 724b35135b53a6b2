package com.garlaren.teacherlive.ui.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.view.LoginEditView;

/**
 * Connects ForgetPwdActivity to its layout. The constructor looks up the three LoginEditView
 * fields and the commit button by id, then routes commit clicks through a
 * DebouncingOnClickListener to onViewClicked. unbind reverses this once by clearing the fields and
 * the click listener; a second unbind throws IllegalStateException.
 */
public class ForgetPwdActivity_ViewBinding implements Unbinder {
    private ForgetPwdActivity target;

    private View view7f090070;

    public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
        // The single-argument form binds against the activity's window decor view, so it must run
        // after the content view is set, or the required-view lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
        this.target = target;

        View view;
        target.llPhone = Utils.findRequiredViewAsType(source, R.id.llPhone, "field 'llPhone'", LoginEditView.class);
        target.llCode = Utils.findRequiredViewAsType(source, R.id.llCode, "field 'llCode'", LoginEditView.class);
        target.llPwd = Utils.findRequiredViewAsType(source, R.id.llPwd, "field 'llPwd'", LoginEditView.class);
        view = Utils.findRequiredView(source, R.id.btnCommit, "method 'onViewClicked'");
        // The button is kept in a field only so unbind can later detach its click listener.
        view7f090070 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ForgetPwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llPhone = null;
        target.llCode = null;
        target.llPwd = null;

        view7f090070.setOnClickListener(null);
        view7f090070 = null;
    }
}
