/*
 * Wraps the day's lessons in a single list field. getList returns null when it was never set.
 */
package com.garlaren.teacherlive.bean.teacher;

import java.util.List;

/**
 * Timetable of one day.
 */
public class TeacherFormBean {

    private List<TeacherUserCourseBean> list;

    public List<TeacherUserCourseBean> getList() {
        return list;
    }
}
