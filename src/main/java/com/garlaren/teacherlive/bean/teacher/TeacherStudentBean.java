/*
 * Three display strings with getters only. school is plain text here, not a SchoolBean.
 */
package com.garlaren.teacherlive.bean.teacher;

/**
 * Student of the teacher.
 */
public class TeacherStudentBean {

    private String avatar;
    private String name;
    private String school;

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getSchool() {
        return school;
    }
}
