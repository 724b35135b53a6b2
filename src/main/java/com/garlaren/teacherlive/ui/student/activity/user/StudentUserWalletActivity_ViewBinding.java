/*
 * Assigns the wallet screen's five view fields (status-bar spacer, balance text, list, refresh
 * layout and withdrawal button) from views found by id, and clears them on unbind. The
 * one-argument constructor searches the window's decor view. Only fields are set here; the
 * withdrawal button's click listener is attached by the activity itself in setListener.
 */
package com.garlaren.teacherlive.ui.student.activity.user;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.view.BottomButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudentUserWalletActivity_ViewBinding implements Unbinder {
    private StudentUserWalletActivity target;

    public StudentUserWalletActivity_ViewBinding(StudentUserWalletActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StudentUserWalletActivity_ViewBinding(StudentUserWalletActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // contain all five views.
        target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.btnWithdrawal = Utils.findRequiredViewAsType(source, R.id.btnWithdrawal, "field 'btnWithdrawal'", BottomButton.class);
    }

    @Override
    public void unbind() {
        StudentUserWalletActivity target = this.target;
        // The target is dropped before the fields are cleared, so calling unbind twice throws
        // instead of touching a released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.space = null;
        target.tvMoney = null;
        target.rvList = null;
        target.smartRefresh = null;
        target.btnWithdrawal = null;
    }
}
