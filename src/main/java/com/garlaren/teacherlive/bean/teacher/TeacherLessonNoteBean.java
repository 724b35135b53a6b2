package com.garlaren.teacherlive.bean.teacher;

/**
 * Lesson of a course directory. status "2" is finished, task "0" means no homework set yet.
 */
public class TeacherLessonNoteBean {

    private String id;
    private String title;
    private String status;
    private String task;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public String getTask() {
        return task;
    }
}
