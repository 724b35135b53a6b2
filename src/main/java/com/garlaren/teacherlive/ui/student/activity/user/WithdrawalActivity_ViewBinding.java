/*
 * Assigns the withdrawal screen's five view fields (title bar, three inputs and the commit button)
 * from views found by id in the layout, and clears them on unbind. The one-argument constructor
 * searches the window's decor view. The activity sets its own click handlers, so no listeners are
 * attached or removed here.
 */
package com.garlaren.teacherlive.ui.student.activity.user;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.view.BottomButton;
import com.garlaren.teacherlive.view.TitleLayout;

public class WithdrawalActivity_ViewBinding implements Unbinder {
    private WithdrawalActivity target;

    public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawalActivity_ViewBinding(WithdrawalActivity target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field, if the id is absent or the view is of
        // another type.
        target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btnCommit, "field 'btnCommit'", BottomButton.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", AppCompatEditText.class);
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", AppCompatEditText.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", AppCompatEditText.class);
    }

    @Override
    public void unbind() {
        WithdrawalActivity target = this.target;
        // target is nulled before the fields, so a second unbind throws IllegalStateException
        // instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnCommit = null;
        target.titleLayout = null;
        target.etName = null;
        target.etAccount = null;
        target.etMoney = null;
    }
}
