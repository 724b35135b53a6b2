/*
 * Binds a fragment's list view and refresh layout into its fields, looking each up by id under the
 * given root and failing if it is missing or of another type. unbind nulls those fields and the
 * stored target, so a second call throws.
 */
package com.garlaren.teacherlive.ui.student.fragment.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudentUserShopOrderFragment_ViewBinding implements Unbinder {
    private StudentUserShopOrderFragment target;

    public StudentUserShopOrderFragment_ViewBinding(StudentUserShopOrderFragment target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        StudentUserShopOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later unbind fail the null check above.
        this.target = null;

        target.rvList = null;
        target.smartRefresh = null;
    }
}
