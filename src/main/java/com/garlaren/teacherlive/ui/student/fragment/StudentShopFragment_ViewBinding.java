/*
 * Connects StudentShopFragment to its inflated layout: the constructor finds five views by id and
 * stores them in the fragment's bound fields, then wires the cart and recommended-goods containers
 * to the fragment's onViewClicked. unbind undoes all of this and may run once per instance.
 */
package com.garlaren.teacherlive.ui.student.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;
import com.youth.banner.Banner;

public class StudentShopFragment_ViewBinding implements Unbinder {
    private StudentShopFragment target;

    /**
     * Kept so unbind can remove the click listener from the rlGoodsCar container.
     */
    private View view7f0901e2;
    /**
     * Kept so unbind can remove the click listener from the llGoodsRecommend container.
     */
    private View view7f09013c;

    public StudentShopFragment_ViewBinding(final StudentShopFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup is required and typed, so a layout missing one of these ids, or with a view
        // of another type, fails at bind time.
        target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tvGoodsCount, "field 'tvGoodsCount'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.rvFunction = Utils.findRequiredViewAsType(source, R.id.rvFunction, "field 'rvFunction'", RecyclerView.class);
        target.rvChoiceRecommend = Utils.findRequiredViewAsType(source, R.id.rvChoiceRecommend, "field 'rvChoiceRecommend'", RecyclerView.class);
        target.rvGoodsRecommend = Utils.findRequiredViewAsType(source, R.id.rvGoodsRecommend, "field 'rvGoodsRecommend'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rlGoodsCar, "method 'onViewClicked'");
        view7f0901e2 = view;
        // A debouncing listener filters rapid repeat clicks before the fragment's own fast-click
        // check runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llGoodsRecommend, "method 'onViewClicked'");
        view7f09013c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StudentShopFragment target = this.target;
        // A second call throws, because the target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later unbind fail.
        this.target = null;

        target.tvGoodsCount = null;
        target.banner = null;
        target.rvFunction = null;
        target.rvChoiceRecommend = null;
        target.rvGoodsRecommend = null;

        // Removing the listeners stops the views from holding onto the fragment after unbinding.
        view7f0901e2.setOnClickListener(null);
        view7f0901e2 = null;
        view7f09013c.setOnClickListener(null);
        view7f09013c = null;
    }
}
