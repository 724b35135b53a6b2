/*
 * Adapts a list, which may be null, to the wheel's item interface, answering counts, items and
 * positions straight from that list.
 */
package com.garlaren.teacherlive.view.dialog;

import com.garlaren.teacherlive.view.wheelview.adapter.WheelAdapter;

import java.util.List;

/**
 * WheelAdapter over a list; the wheel shows String.valueOf of each item.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int index) {
        // A negative or out-of-range index, or any index over a null list, gives null rather than
        // throwing; index 3 on a three-item list is out of range.
        return index >= 0 && index < getItemsCount() ? items.get(index) : null;
    }

    @Override
    public int indexOf(T o) {
        return items == null ? -1 : items.indexOf(o);
    }
}
