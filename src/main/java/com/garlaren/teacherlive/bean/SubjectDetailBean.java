package com.garlaren.teacherlive.bean;

import java.util.List;

/**
 * Course details with the teachers who teach the course.
 */
public class SubjectDetailBean {

    private List<CourseInfoBean> course_info;
    private List<TeacherCourseBean> teach_course;

    public List<CourseInfoBean> getCourse_info() {
        return course_info;
    }

    public List<TeacherCourseBean> getTeach_course() {
        return teach_course;
    }
}
