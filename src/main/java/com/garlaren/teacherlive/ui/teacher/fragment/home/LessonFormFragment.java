/*
 * Shows a month calendar and the lessons scheduled on the chosen day. selectDay is the state
 * shared by three steps: initCalendar sets it to today, onCalendarSelect replaces it when a date
 * is picked, and getForm sends it to TeacherEngine.ClassSchedule and replaces the whole list with
 * the result. Paging is switched off, since each request covers a single day.
 */
package com.garlaren.teacherlive.ui.teacher.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.haibin.calendarview.CalendarView;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.adapter.TeacherLessonAdapter;
import com.garlaren.teacherlive.base.BaseFragment;
import com.garlaren.teacherlive.bean.teacher.TeacherFormBean;
import com.garlaren.teacherlive.bean.teacher.TeacherUserCourseBean;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.TeacherEngine;
import com.garlaren.teacherlive.view.RoundText;
import com.garlaren.teacherlive.view.dialog.CommonLoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class LessonFormFragment extends BaseFragment
        implements CalendarView.OnCalendarSelectListener,
        CalendarView.OnYearChangeListener, CalendarView.OnMonthChangeListener {
    @BindView(R.id.rvList)
    RecyclerView rvList;

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tvYearMonth)
    TextView tvYearMonth;
    @BindView(R.id.rtSetLesson)
    RoundText rtSetLesson;
    @BindView(R.id.calendarView)
    CalendarView calendarView;

    private TeacherLessonAdapter adapter;

    private SimpleDateFormat simpleDateFormat;

    /**
     * Date in yyyy-MM-dd form, always produced through simpleDateFormat.
     */
    private String selectDay;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_lesson_form;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Created first because initCalendar formats today's date with it, and initCalendar must
        // run before getForm, which reads the selectDay it sets.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        initCalendar();
        initRv();
        getForm();
    }

    @OnClick({R.id.tvYearMonth, R.id.rtSetLesson})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    private void initCalendar() {
        Calendar instance = Calendar.getInstance(Locale.CHINA);
        int year = instance.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so March comes back as 2 and is shown as 3, matching the
        // one-based months passed to setRange and the header text.
        int month = instance.get(Calendar.MONTH) + 1;
        int day = instance.get(Calendar.DATE);
        selectDay = simpleDateFormat.format(instance.getTime());
        // The selectable range starts at today, so earlier dates cannot be chosen.
        calendarView.setRange(year, month, day, 9999, 12, 31);
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnYearChangeListener(this);
        calendarView.setOnMonthChangeListener(this);
        tvYearMonth.setText(String.format("%d年%d月", year, month));
    }

    private void initRv() {
        // Refresh and load-more are disabled because each schedule request returns one day in
        // full.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setEnableLoadMore(false);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TeacherLessonAdapter(3);
        rvList.setAdapter(adapter);
    }

    @Override
    public void onYearChange(int year) {

    }

    @Override
    public void onMonthChange(int year, int month) {
        // Keeps the header in step when the user swipes between months; it does not fetch, because
        // lessons reload only when a day is selected.
        tvYearMonth.setText(String.format("%d年%d月", year, month));
    }


    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        // The picked day's millis are formatted with the same pattern as the initial value, so
        // ClassSchedule always receives one date format.
        selectDay = TimeUtils.millis2String(calendar.getTimeInMillis(), simpleDateFormat);
        getForm();
    }


    private void getForm() {
        TeacherEngine.ClassSchedule(selectDay)
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<TeacherFormBean>(new CommonLoadingDialog(getContext())) {
                    @Override
                    public void success(TeacherFormBean bean) {
                        List<TeacherUserCourseBean> list = bean.getList();
                        // setNewData replaces the previous day's lessons rather than appending to
                        // them.
                        adapter.setNewData(list);
                    }

                });
    }
}
