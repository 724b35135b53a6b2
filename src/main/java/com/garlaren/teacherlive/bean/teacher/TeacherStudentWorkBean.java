/*
 * The fields fall into two groups. The display data (avatar, name, homework image and time) has
 * getters only. The five rating strings have setters, so they are the only fields changed on the
 * device before the list is sent back.
 */
package com.garlaren.teacherlive.bean.teacher;

/**
 * Homework of a student with the five ratings the teacher gives; the rated list is sent back as
 * JSON.
 */
public class TeacherStudentWorkBean {

    private String avatar;
    private String name;
    /**
     * task_img and task_time describe the submitted homework and are never set here.
     */
    private String task_img;
    private String task_time;
    /**
     * The five ratings (answer_question, class_on_time, continuous_class, finish_homework and
     * meeting) are strings. Their allowed values are decided by the code that sets them, not
     * checked here.
     */
    private String answer_question;
    private String class_on_time;
    private String continuous_class;
    private String finish_homework;
    private String meeting;

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getTask_img() {
        return task_img;
    }

    public String getTask_time() {
        return task_time;
    }

    public String getAnswer_question() {
        return answer_question;
    }

    public void setAnswer_question(String answer_question) {
        this.answer_question = answer_question;
    }

    public String getClass_on_time() {
        return class_on_time;
    }

    public void setClass_on_time(String class_on_time) {
        this.class_on_time = class_on_time;
    }

    public String getContinuous_class() {
        return continuous_class;
    }

    public void setContinuous_class(String continuous_class) {
        this.continuous_class = continuous_class;
    }

    public String getFinish_homework() {
        return finish_homework;
    }

    public void setFinish_homework(String finish_homework) {
        this.finish_homework = finish_homework;
    }

    public String getMeeting() {
        return meeting;
    }

    public void setMeeting(String meeting) {
        this.meeting = meeting;
    }
}
