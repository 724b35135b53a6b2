// Stand-in for the BaseRecyclerViewAdapterHelper 2.x BaseQuickAdapter: one row layout, convert() per row.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    protected Context mContext;
    // Private so the app's anonymous subclasses still reach their outer classes' members.
    private final int layoutResId;
    private List<T> rows;

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.layoutResId = layoutResId;
        this.rows = asArrayList(data);
    }

    protected abstract void convert(K helper, T item);

    // The caller's list is kept when it is an ArrayList (the app casts getData() to one).
    private static <E> List<E> asArrayList(@Nullable List<E> data) {
        if (data == null) return new ArrayList<>();
        // Unlike the library, which keeps any non-null list as it is, this stub copies a list of
        // another type, so later changes to the caller's list no longer reach the adapter.
        return data instanceof ArrayList ? data : new ArrayList<>(data);
    }

    public void setNewData(@Nullable List<T> data) {
        rows = asArrayList(data);
        notifyDataSetChanged();
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        int start = rows.size();
        rows.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
    }

    @NonNull
    public List<T> getData() {
        return rows;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // The library builds an instance of the adapter's own K subclass by reflection, but this
        // stub always builds a plain BaseViewHolder.
        return (K) new BaseViewHolder(LayoutInflater.from(mContext).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        convert(holder, rows.get(position));
    }
}
