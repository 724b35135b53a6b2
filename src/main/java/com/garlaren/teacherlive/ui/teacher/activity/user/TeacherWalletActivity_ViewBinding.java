/*
 * Binds the wallet activity's three TextViews, its RecyclerView and its SmartRefreshLayout by id
 * into the activity's fields, and unbind sets those fields back to null. No listeners are attached
 * here.
 */
package com.garlaren.teacherlive.ui.teacher.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeacherWalletActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which makes a second unbind throw.
     */
    private TeacherWalletActivity target;

    @UiThread
    public TeacherWalletActivity_ViewBinding(TeacherWalletActivity target) {
        // Uses the window's decor view as the root, so the lookups cover the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeacherWalletActivity_ViewBinding(TeacherWalletActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view has another type, so the
        // layout must contain all five views.
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tvTotalMoney, "field 'tvTotalMoney'", TextView.class);
        target.tvPayOut = Utils.findRequiredViewAsType(source, R.id.tvPayOut, "field 'tvPayOut'", TextView.class);
        target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tvIncome, "field 'tvIncome'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TeacherWalletActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTotalMoney = null;
        target.tvPayOut = null;
        target.tvIncome = null;
        target.rvList = null;
        target.smartRefresh = null;
    }
}
