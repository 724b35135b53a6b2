// Stand-in for the calendar library's CalendarView: one month as a grid of day cells with arrows to
// change month; tapping a day inside the range selects it.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;

public class CalendarView extends LinearLayout {
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final TextView[] cells = new TextView[42];
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearListener;
    private OnMonthChangeListener monthListener;
    private Calendar min = new Calendar(1900, 1, 1), max = new Calendar(2099, 12, 31), selected;
    private int shownYear, shownMonth;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        shownYear = now.get(java.util.Calendar.YEAR);
        shownMonth = now.get(java.util.Calendar.MONTH) + 1;
        selected = new Calendar(shownYear, shownMonth, now.get(java.util.Calendar.DAY_OF_MONTH));
        int cellHeight = (int) (40 * getResources().getDisplayMetrics().density);

        LinearLayout nav = new LinearLayout(context);
        TextView prev = cell(nav, cellHeight), next;
        prev.setText("<");
        prev.setOnClickListener(v -> showMonth(-1));
        nav.addView(new TextView(context), new LayoutParams(0, cellHeight, 5));
        next = cell(nav, cellHeight);
        next.setText(">");
        next.setOnClickListener(v -> showMonth(1));
        addView(nav);

        // Week starts on Sunday; names come from the default locale.
        LinearLayout week = new LinearLayout(context);
        String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
        for (int i = 1; i <= 7; i++) cell(week, cellHeight).setText(names[i]);
        addView(week);

        for (int row = 0; row < 6; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 7; col++) cells[row * 7 + col] = cell(line, cellHeight);
            addView(line);
        }
        render();
    }

    private TextView cell(LinearLayout row, int height) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        row.addView(view, new LayoutParams(0, height, 1));
        return view;
    }

    /** Months are 1-based; days before the minimum or after the maximum cannot be selected. */
    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        min = new Calendar(minYear, minYearMonth, minYearDay);
        max = new Calendar(maxYear, maxYearMonth, maxYearDay);
        int shown = shownYear * 12 + shownMonth;
        if (shown < minYear * 12 + minYearMonth || shown > maxYear * 12 + maxYearMonth) {
            shownYear = minYear;
            shownMonth = minYearMonth;
        }
        render();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    private void showMonth(int delta) {
        int index = shownYear * 12 + shownMonth - 1 + delta;
        if (index + 1 < min.year * 12 + min.month || index + 1 > max.year * 12 + max.month) return;
        int oldYear = shownYear;
        shownYear = index / 12;
        shownMonth = index % 12 + 1;
        render();
        // Changing month here keeps the old selection and fires no onCalendarSelect, whereas the
        // library in its default select mode selects the new month's first day and reports it with
        // isClick false.
        if (monthListener != null) monthListener.onMonthChange(shownYear, shownMonth);
        if (shownYear != oldYear && yearListener != null) yearListener.onYearChange(shownYear);
    }

    private void render() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(shownYear, shownMonth - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int i = 0; i < cells.length; i++) {
            TextView view = cells[i];
            int dayOfMonth = i - offset + 1;
            if (dayOfMonth < 1 || dayOfMonth > days) {
                view.setText("");
                view.setBackgroundColor(Color.TRANSPARENT);
                view.setOnClickListener(null);
                view.setClickable(false);
                continue;
            }
            Calendar day = new Calendar(shownYear, shownMonth, dayOfMonth);
            boolean inRange = day.key() >= min.key() && day.key() <= max.key();
            view.setText(String.valueOf(dayOfMonth));
            view.setTextColor(inRange ? Color.DKGRAY : Color.LTGRAY);
            view.setBackgroundColor(day.key() == selected.key() ? Color.rgb(255, 214, 102) : Color.TRANSPARENT);
            view.setOnClickListener(v -> {
                if (!inRange) {
                    if (selectListener != null) selectListener.onCalendarOutOfRange(day);
                    return;
                }
                selected = day;
                render();
                if (selectListener != null) selectListener.onCalendarSelect(day, true);
            });
        }
    }
}
