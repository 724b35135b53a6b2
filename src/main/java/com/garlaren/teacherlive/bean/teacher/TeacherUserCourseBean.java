/*
 * Read-only record of a teacher's lesson: its id, the course it belongs to, title and thumbnail, a
 * week value with start and end times, and the strings sign_up, lesson and finish.
 */
package com.garlaren.teacherlive.bean.teacher;

/**
 * Lesson of the teacher. course is the course id.
 */
public class TeacherUserCourseBean {

    /**
     * This record's own id, distinct from course. TeacherUserCourseDetailBean nests this class as
     * its course.
     */
    private String id;
    private String course;
    private String title;
    private String thumbnail;
    private String week;
    private String start_time;
    private String end_time;
    private String sign_up;
    private String lesson;
    private String finish;

    public String getId() {
        return id;
    }

    public String getCourse() {
        return course;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getWeek() {
        return week;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getSign_up() {
        return sign_up;
    }

    public String getLesson() {
        return lesson;
    }

    public String getFinish() {
        return finish;
    }
}
