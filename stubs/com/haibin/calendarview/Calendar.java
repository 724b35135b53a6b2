// Stand-in for the calendar library's day type: one date with a 1-based month.
package com.haibin.calendarview;

public class Calendar {
    final int year, month, day;

    Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** Start of this day in the default time zone. */
    public long getTimeInMillis() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    int key() {
        return year * 10000 + month * 100 + day;
    }
}
