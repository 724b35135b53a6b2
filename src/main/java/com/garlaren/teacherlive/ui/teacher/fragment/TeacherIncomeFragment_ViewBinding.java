/*
 * Binds the income fragment's refresh layout, two TextViews and RecyclerView into its fields from
 * a root view the caller supplies; unbind sets them back to null.
 */
package com.garlaren.teacherlive.ui.teacher.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeacherIncomeFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, after which a further unbind throws IllegalStateException.
     */
    private TeacherIncomeFragment target;

    @UiThread
    public TeacherIncomeFragment_ViewBinding(TeacherIncomeFragment target, View source) {
        this.target = target;

        // Every lookup throws if its id is missing or its view has another type, so all four views
        // must be in the inflated layout.
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.tvTodayIncome = Utils.findRequiredViewAsType(source, R.id.tvTodayIncome, "field 'tvTodayIncome'", TextView.class);
        target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tvTotalIncome, "field 'tvTotalIncome'", TextView.class);
        target.rvInCome = Utils.findRequiredViewAsType(source, R.id.rvInCome, "field 'rvInCome'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TeacherIncomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefresh = null;
        target.tvTodayIncome = null;
        target.tvTotalIncome = null;
        target.rvInCome = null;
    }
}
