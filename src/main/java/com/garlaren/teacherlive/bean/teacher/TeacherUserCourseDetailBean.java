/*
 * Combines one TeacherUserCourseBean with the TeacherStudentBean list of its students. Either
 * getter returns null when its field was not set.
 */
package com.garlaren.teacherlive.bean.teacher;

import java.util.List;

/**
 * Lesson of the teacher with its students.
 */
public class TeacherUserCourseDetailBean {

    private TeacherUserCourseBean course;
    private List<TeacherStudentBean> student;

    public TeacherUserCourseBean getCourse() {
        return course;
    }

    public List<TeacherStudentBean> getStudent() {
        return student;
    }
}
