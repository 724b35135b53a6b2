/*
 * Shows a single-column option list as an overlay and reports the tapped option through
 * ResultListener before hiding itself. The options come either from initData(list) or, when the
 * sortType attribute is 1, from two built-in gender labels loaded at construction. A tap keeps
 * exactly one row checked, redraws the list and, if a listener is set, calls select, hides the
 * view and then calls gone; a click on llView hides it with only gone.
 */
package com.garlaren.teacherlive.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.bean.SortViewBean;

import java.util.ArrayList;
import java.util.List;

public class SortView extends LinearLayoutCompat {
    private BaseQuickAdapter<SortViewBean, BaseViewHolder> adapter;
    private int sortType;
    private ResultListener listener;
    private static final String[] SEX = new String[]{"男", "女"};

    public SortView(Context context) {
        this(context, null);
    }

    public SortView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SortView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init must run before the attribute is read and before initData, because sex() writes
        // into the adapter that init creates.
        init();
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SortView);
        // sortType is 0 when no attribute is given, including construction from code, and only 1
        // preloads gender options.
        sortType = ta.getInt(R.styleable.SortView_sortType, 0);
        ta.recycle();
        initData();
    }

    private void init() {
        View view = View.inflate(getContext(), R.layout.view_sort, this);
        view.findViewById(R.id.llView).setOnClickListener(v -> {
            setVisibility(GONE);
            if (listener != null) {
                listener.gone();
            }
        });
        RecyclerView rvSort = view.findViewById(R.id.rvSort);
        rvSort.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSort.setAdapter(adapter = new BaseQuickAdapter<SortViewBean, BaseViewHolder>(R.layout.item_sort_view) {
            @Override
            protected void convert(BaseViewHolder holder, SortViewBean item) {
                holder.setText(R.id.tvTag, item.getName());
                holder.setTextColor(R.id.tvTag, ContextCompat.getColor(getContext(), item.isCheck() ? R.color.white : R.color.color_333333));
                holder.setBackgroundColor(R.id.tvTag, ContextCompat.getColor(getContext(), item.isCheck() ? R.color.color_65A4F8 : R.color.white));
                holder.itemView.setOnClickListener(v -> {
                    // Every row in the current data is unchecked first, so only the tapped row
                    // shows the blue background after the redraw.
                    for (SortViewBean sortViewBean : adapter.getData()) {
                        sortViewBean.setCheck(false);
                    }
                    item.setCheck(true);
                    adapter.notifyDataSetChanged();
                    // Without a listener the check still moves but the overlay stays visible.
                    if (listener != null) {
                        listener.select(item);
                        setVisibility(GONE);
                        listener.gone();
                    }
                });
            }
        });
    }

    // Sort type 1 preloads the gender options
    private void initData() {
        if (sortType == 1) {
            sex();
        }
    }

    public void initData(List<SortViewBean> list) {
        // The given list replaces any options, including the preloaded gender labels; its check
        // flags decide which row is shown highlighted.
        adapter.setNewData(list);
    }

    private void sex() {
        List<SortViewBean> list = new ArrayList<>();
        for (String s : SEX) {
            // Each gender entry has a null first field and starts unchecked, so no row is
            // highlighted until the user taps one.
            list.add(new SortViewBean(null, s, false));
        }
        adapter.setNewData(list);
    }

    public void setResultListener(ResultListener listener) {
        this.listener = listener;
    }

    public interface ResultListener {
        void select(SortViewBean bean);

        void gone();
    }
}
