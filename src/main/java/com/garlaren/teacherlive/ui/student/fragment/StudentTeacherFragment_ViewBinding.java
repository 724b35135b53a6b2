/*
 * Connects StudentTeacherFragment to its inflated layout: the constructor finds the four header
 * labels, the list, the refresh layout and the four filter panels by id and stores them in the
 * fragment's bound fields. It then wires the four header containers to the fragment's single
 * onViewClicked, which tells them apart by view id. unbind clears the fields and listeners so the
 * views stop holding the fragment, and a second unbind call throws.
 */
package com.garlaren.teacherlive.ui.student.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.view.SelectCityView;
import com.garlaren.teacherlive.view.SortView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudentTeacherFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; set to null by unbind, which also marks this binding as used.
     */
    private StudentTeacherFragment target;

    /**
     * Each of these four fields holds one clickable header container (llCity, llSubject, llSex,
     * llLevel in binding order), kept so unbind can remove its listener.
     */
    private View view7f090136;
    private View view7f09015b;
    private View view7f090155;
    private View view7f090140;

    public StudentTeacherFragment_ViewBinding(final StudentTeacherFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup is required and typed, so a layout without one of these ids, or with a view
        // of the wrong type, fails at bind time instead of later in the fragment.
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
        target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tvSubject, "field 'tvSubject'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        // The city panel is bound as a SelectCityView, while the other three panels are SortView;
        // the fragment registers different listener types on them.
        target.sortCity = Utils.findRequiredViewAsType(source, R.id.sortCity, "field 'sortCity'", SelectCityView.class);
        target.sortSubject = Utils.findRequiredViewAsType(source, R.id.sortSubject, "field 'sortSubject'", com.garlaren.teacherlive.view.SortView.class);
        target.sortSex = Utils.findRequiredViewAsType(source, R.id.sortSex, "field 'sortSex'", com.garlaren.teacherlive.view.SortView.class);
        target.sortLevel = Utils.findRequiredViewAsType(source, R.id.sortLevel, "field 'sortLevel'", SortView.class);
        // All four headers route to the same onViewClicked, which switches on the clicked view's
        // id to decide which panel to toggle.
        view = Utils.findRequiredView(source, R.id.llCity, "method 'onViewClicked'");
        view7f090136 = view;
        // A debouncing listener filters rapid repeat clicks before they reach the fragment, so one
        // fast double tap cannot toggle a panel open and closed at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llSubject, "method 'onViewClicked'");
        view7f09015b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llSex, "method 'onViewClicked'");
        view7f090155 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llLevel, "method 'onViewClicked'");
        view7f090140 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StudentTeacherFragment target = this.target;
        // Throws on a second call, because the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the bound fields leaves the fragment holding no views from the torn-down layout.
        target.tvCity = null;
        target.tvSubject = null;
        target.tvSex = null;
        target.tvLevel = null;
        target.rvList = null;
        target.smartRefresh = null;
        target.sortCity = null;
        target.sortSubject = null;
        target.sortSex = null;
        target.sortLevel = null;

        // Removing each header's listener stops the views from keeping a reference to the fragment
        // after unbinding.
        view7f090136.setOnClickListener(null);
        view7f090136 = null;
        view7f09015b.setOnClickListener(null);
        view7f09015b = null;
        view7f090155.setOnClickListener(null);
        view7f090155 = null;
        view7f090140.setOnClickListener(null);
        view7f090140 = null;
    }
}
