/*
 * Connects LessonFormFragment to its layout. The constructor assigns five view fields by id and
 * attaches debounced click listeners to the year-month label and the set-lesson button, both of
 * which forward to onViewClicked. unbind nulls the fields and detaches both listeners, and it
 * throws if called a second time.
 */
package com.garlaren.teacherlive.ui.teacher.fragment.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.view.RoundText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LessonFormFragment_ViewBinding implements Unbinder {
  private LessonFormFragment target;

  private View viewYearMonth;

  private View viewSetLesson;

  public LessonFormFragment_ViewBinding(final LessonFormFragment target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // A view that is both a field and a click target is looked up once, then castView checks its
    // type before it is stored, so the field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.tvYearMonth, "field 'tvYearMonth' and method 'onViewClicked'");
    target.tvYearMonth = Utils.castView(view, R.id.tvYearMonth, "field 'tvYearMonth'", TextView.class);
    viewYearMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtSetLesson, "field 'rtSetLesson' and method 'onViewClicked'");
    target.rtSetLesson = Utils.castView(view, R.id.rtSetLesson, "field 'rtSetLesson'", RoundText.class);
    viewSetLesson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // calendarView gets no click listener here because the fragment registers its own calendar
    // listeners in initCalendar.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
  }

  @Override
  public void unbind() {
    LessonFormFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.smartRefresh = null;
    target.tvYearMonth = null;
    target.rtSetLesson = null;
    target.calendarView = null;

    viewYearMonth.setOnClickListener(null);
    viewYearMonth = null;
    viewSetLesson.setOnClickListener(null);
    viewSetLesson = null;
  }
}
